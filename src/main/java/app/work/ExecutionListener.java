/*
 * Callback with one method taking a string and a boolean flag.
 */
package app.work;

public interface ExecutionListener
{

    public abstract void onExecuted(String s, boolean flag);
}
