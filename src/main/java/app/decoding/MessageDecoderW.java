/*
 * Decodes an event-stream byte array into a MessageModelW builder. The bytes are wrapped in a
 * ByteEventSource, and a cursor is opened with options holding one filter on the string header
 * value "message". The loop then walks the entries, hands each one whose type matches that filter
 * to the builder and skips the rest, until the cursor reports no next type.
 */
package app.decoding;

import app.eventstream.EventTypeFilter;
import app.eventstream.HeaderValueType;
import app.eventstream.MessageDecoder;
import app.eventstream.MessageOptions;
import app.eventstream.source.ByteEventSource;
import app.eventstream.source.StringHeaderValue;
import app.model.MessageModelW;

public final class MessageDecoderW {

  /**
   * Only delegates, so the caller's builder is filled in place and nothing is returned.
   */
  public static final void decode(MessageModelW.Builder consumer, byte[] bytes) {
    decodeMessage(consumer, bytes);
  }

  private static final void decodeMessage(MessageModelW.Builder consumer, byte[] bytes) {
    MessageDecoder decoder = new ByteEventSource(bytes);
    EventTypeFilter filter =
        new EventTypeFilter(HeaderValueType.StringType.INSTANCE, new StringHeaderValue("message"));
    MessageOptions.ReadMode readMode = MessageOptions.READ_MODE;
    MessageOptions.MessageOptionsBuilder builder = new MessageOptions.MessageOptionsBuilder();
    builder.addFilter(filter);

    MessageOptions messageOptions = builder.build();
    MessageDecoder.DecodedEventCursor cursor = decoder.openCursor(messageOptions);
    while (true) {
      Integer cursorType = cursor.nextType();
      // In the test below the boxed type is unboxed against this int, so type ids are compared by
      // value and not by reference.
      int filterValue = filter.getTypeId();

      // Found a matching type!
      if (cursorType != null && cursorType == filterValue) {

        // Each matching entry causes its own setMessage call, in stream order.
        consumer.setMessage(cursor.read());
        continue;
      }
      // Entries of any other type are skipped; a null type means there is nothing left to read.
      if (cursorType != null) {
        cursor.skip();
        continue;
      }

      break;
    }
  }
}
