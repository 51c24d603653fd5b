/*
 * Request body naming the order to release; only the id is required.
 */
package com.brivitra.preauth.command;

import javax.validation.constraints.NotNull;

import lombok.Data;

@Data
public class UnFreezeCommand {
    /**
     * 预授权单id
     */
    @NotNull
    private Long id;
}
