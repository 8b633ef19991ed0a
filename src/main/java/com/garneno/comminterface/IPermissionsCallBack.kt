/*
 * Declares two no-argument callbacks, one for permission success and one for failure.
 */
package com.garneno.comminterface

interface IPermissionsCallBack{
    //提供方法给实现类实现，成功之后修改ui什么的
    fun OnPermissionsSuccessListener()
    fun OnPermissionsFailureListener()
}
