/*
 * Returned by pay; it adds no fields to the basic order view.
 */
package com.brivitra.preauth.dto;

public class PayDTO extends FreezeDTO {
}
