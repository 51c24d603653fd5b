package com.brivitra.microservice.common;

import javax.validation.constraints.Min;

import lombok.Data;

/**
 * Stand-in for the maker's shared paging class.
 */
@Data
public class Page {
    /**
     * 页码, 从1开始
     */
    @Min(1)
    private int pageNum = 1;
    /**
     * 每页条数
     */
    @Min(1)
    private int pageSize = 10;
}
