// Replacement for me.goldze.mvvmhabit (not served by any registry): the body of a BindingCommand.
package me.goldze.mvvmhabit.binding.command;

public interface BindingConsumer<T> {
    void call(T t);
}
