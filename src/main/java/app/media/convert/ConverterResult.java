/*
 * Common serializable base type for ErrorResult, ExportingResult and SuccessResult.
 */
package app.media.convert;

import java.io.Serializable;

public abstract class ConverterResult implements Serializable {
}
