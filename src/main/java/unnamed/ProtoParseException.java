package unnamed;

import java.io.IOException;

/**
 * An IOException whose static factories return, rather than throw, exceptions with fixed messages
 * for truncated fields, negative embedded sizes, general parse failures and invalid UTF-8. Callers
 * therefore write throw with the factory's result. The second constructor keeps the underlying
 * cause.
 */
public class ProtoParseException extends IOException {

  public static ProtoParseException truncatedField() {
    return new ProtoParseException(
        "While parsing a protocol message, the input ended unexpectedly"
            + " in the middle of a field.  This could mean either that the"
            + " input has been truncated or that an embedded message"
            + " misreported its own length.");
  }

  public static ProtoParseException negativeEmbeddedSize() {
    return new ProtoParseException(
        "CodedInputStream encountered an embedded string or message"
            + " which claimed to have negative size.");
  }

  public static ProtoParseException parseFailed() {
    return new ProtoParseException("Failed to parse the message.");
  }

  public static ProtoParseException invalidUtf8() {
    return new ProtoParseException("Protocol message had invalid UTF-8.");
  }

  public ProtoParseException(String description) {
    super(description);
  }

  public ProtoParseException(String description, Throwable cause) {
    super(description, cause);
  }
}
