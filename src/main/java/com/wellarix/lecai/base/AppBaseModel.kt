/*
 * Empty model subclass of mvvmhabit's BaseModel.
 */
package com.wellarix.lecai.base

import me.goldze.mvvmhabit.base.BaseModel

class AppBaseModel:BaseModel()
