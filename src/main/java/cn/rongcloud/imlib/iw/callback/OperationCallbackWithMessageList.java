/*
 * Callback interface with an empty body and no methods to implement.
 */
package cn.rongcloud.imlib.iw.callback;

public interface OperationCallbackWithMessageList {
}
