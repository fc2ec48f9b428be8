/*
 * Serves as the shared serializable base for the model classes and adds no fields of its own.
 */
package com.cn.galvatro.library.model;

import java.io.Serializable;

public class BaseModel implements Serializable {

    private static final long serialVersionUID = 1L;

}
