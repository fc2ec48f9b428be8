/*
 * Holds a tag name and its count, which starts at 0.
 */
package com.cn.evroria.worldgif.model;

import com.cn.galvatro.library.model.BaseModel;

public class TagItemEntity extends BaseModel {
    public TagItemEntity() {
        count = 0;
    }

    public String tagName;
    public Integer count;

    public void setTagName(String tagName) {
        this.tagName = tagName;
    }

    public void setCount(Integer count) {
        // A null count keeps the previous value, which is 0 if the count was never set.
        if (null != count) {
            this.count = count;
        }
    }

    @Override
    public String toString() {
        return "TagItemEntity{" +
                "tagName='" + tagName + '\'' +
                ", count=" + count +
                '}';
    }
}
