/*
 * Empty open base class, so subclasses inherit the Serializable marker without declaring it.
 */
package com.garneno.dataservice.model

import java.io.Serializable

open class BaseModel:Serializable
