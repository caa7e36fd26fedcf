// Replacement for me.goldze.mvvmhabit (not served by any registry): a command a layout runs, with or without a value.
package me.goldze.mvvmhabit.binding.command;

/**
 * Built from a Kotlin lambda, with or without `it`. Kotlin can't choose between a no-argument and
 * a one-argument overload for a lambda without declared parameters, so there is one form; as the
 * body is a Java interface, its parameter is not null-checked, so execute() can run it with no
 * value (null) and execute(parameter) with one.
 */
public class BindingCommand<T> {
    private final BindingConsumer<T> execute;

    public BindingCommand(BindingConsumer<T> execute) {
        this.execute = execute;
    }

    public void execute() {
        execute.call(null);
    }

    public void execute(T parameter) {
        execute.call(parameter);
    }
}
