package com.brisabex.standard.model;

/**
 * Only StandardRetrofitService names this model; no code reads its fields.
 */
public class BusinessMatching {
}
