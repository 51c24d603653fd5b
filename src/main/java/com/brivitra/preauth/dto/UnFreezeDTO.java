/*
 * Returned by unfreeze; it adds no fields to the basic order view.
 */
package com.brivitra.preauth.dto;

public class UnFreezeDTO extends FreezeDTO {
}
