/*
 * Stand-in for com.algolia.search.saas.RequestOptions of the Algolia Android client v3, which Maven
 * Central does not serve: the per-request options that Index.searchSync accepts. The app passes none.
 */
package com.algolia.search.saas;

/**
 * Empty here; the library's class carries extra headers and URL parameters.
 */
public class RequestOptions {
}
