package cn.rongcloud.imlib.iw.listener;

/**
 * Marker interface; declares no methods for implementers to provide.
 */
public interface NotificationMessageListener {
}
