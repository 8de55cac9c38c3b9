/*
 * Gets a task's typed result, or the exception that ended it.
 */
package vn.garraren.taxi.thinhhung.networking.asyn;

public interface OnEventListener<T> {
    void onSuccess(T object);

    void onFailure(Exception e);
}
