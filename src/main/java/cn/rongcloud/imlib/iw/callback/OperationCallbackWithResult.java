/*
 * Generic callback interface over T that declares no methods.
 */
package cn.rongcloud.imlib.iw.callback;

public interface OperationCallbackWithResult<T> {
}
