/*
 * Adds a content type to a serializable request type and stores the MediaType as its string form,
 * because the MediaType field itself is transient.
 */
package unnamed;

import android.text.TextUtils;

import java.io.IOException;
import java.io.ObjectInputStream;
import java.io.ObjectOutputStream;

import okhttp3.MediaType;

public abstract class MediaTypeHolder extends Request2 {
   private static final long serialVersionUID = -6459175248476927501L;
   public transient MediaType mediaType;
   public String contentTypeName;

   private void readObject(ObjectInputStream in) throws IOException, ClassNotFoundException {
      in.defaultReadObject();
      String mediaTypeString = (String)in.readObject();
      // An empty string marks a type that was absent when written, and in that case mediaType
      // keeps its transient default of null.
      if (!TextUtils.isEmpty(mediaTypeString)) {
         this.mediaType = MediaType.parse(mediaTypeString);
      }
   }

   private void writeObject(ObjectOutputStream out) throws IOException {
      out.defaultWriteObject();
      // Written after the default fields, and readObject reads it back in the same position. A
      // null type is written as an empty string.
      out.writeObject(this.mediaType == null ? "" : this.mediaType.toString());
   }
}
