/*
 * Constants for the server base URL and a key string for the domain name.
 */
package com.selnovel.common.api;

public interface Api {

    String DOMAIN_NAME = "domain";

    String DOMAIN_URL = "http://203.0.113.10:8099";
}
