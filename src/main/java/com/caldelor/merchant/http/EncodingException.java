/*
 * Unchecked exception for form parameters that fail URL-encoding, keeping the failing FormRequest.
 */
package com.caldelor.merchant.http;

@SuppressWarnings("serial")
class EncodingException extends RuntimeException {
	@SuppressWarnings("unused")
	final FormRequest request;

	public EncodingException(FormRequest request, String reason) {
		super(reason);
		this.request = request;
	}
}
