/*
 * Declares an empty package-private class with no fields or methods.
 */
package com.caldelor.merchant.service;

class EmptyServiceStub {
}
