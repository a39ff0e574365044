/*
 * Unchecked exception that carries the UpdateService that raised it, along with its message.
 */
package com.caldelor.merchant.service;

class UpdateException extends RuntimeException {
		
	final UpdateService service;
	public UpdateException(UpdateService service, String message) {
		super(message);
		this.service = service;
	}
}
