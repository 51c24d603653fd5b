package com.brivitra.microservice.common;

import java.util.List;

import lombok.AllArgsConstructor;
import lombok.Data;

/**
 * Stand-in for the maker's shared paging class.
 */
@Data
@AllArgsConstructor
public class PageResponse<T> {
    /**
     * 本页数据
     */
    private List<T> list;
    /**
     * 总条数
     */
    private long total;
}
