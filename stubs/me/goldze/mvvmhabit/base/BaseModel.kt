// Replacement for me.goldze.mvvmhabit (not served by any registry): the model type a BaseViewModel names.
package me.goldze.mvvmhabit.base

open class BaseModel
