package com.quasalor.gitupaction.command;

/**
 * Answer to one camera command, on the main thread; id is the command number.
 */
public interface CommandCallBack<T> {

    void onError(Exception e, int id);

    void onSuccess(T t, int id);
}
