/*
 * An empty type: no fields, no methods, nothing to read back.
 */
package com.valtabex.qq.examhandbook.service.model;

public class BusinessCodeEntity {
}
