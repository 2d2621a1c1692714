/*
 * A category list reply; data may be null, and unlike the config reply there is no isValid check
 * here.
 */
package com.velrito.maroon.monkey.bean.response;

import com.velrito.maroon.monkey.bean.Category;

import java.util.List;

public class CategoryResponse extends BaseResponse {

    private List<Category> data;

    public List<Category> getData() {
        return data;
    }

    public void setData(List<Category> data) {
        this.data = data;
    }
}
