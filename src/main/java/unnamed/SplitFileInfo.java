/*
 * Immutable value pairing a split file with its split ID, both required non-null. Equality accepts
 * any AbstractSplitFileInfo whose accessors report an equal file and ID, and hashCode mixes both
 * hashes so equal values hash alike.
 */
package unnamed;

import java.io.File;
import java.util.Objects;

/**
 * Split file and the corresponding split ID.
 */
public final class SplitFileInfo extends AbstractSplitFileInfo {

  public final File splitFile;
  public final String splitId;

  public SplitFileInfo(File splitFile, String splitId) {
    Objects.requireNonNull(splitFile, "Null splitFile");
    this.splitFile = splitFile;
    Objects.requireNonNull(splitId, "Null splitId");
    this.splitId = splitId;
  }

  @Override
  public final boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (o instanceof AbstractSplitFileInfo) {
      AbstractSplitFileInfo other = (AbstractSplitFileInfo) o;
      // Comparing through accessors lets other AbstractSplitFileInfo subclasses compare equal to
      // this one.
      if (splitFile.equals(other.splitFile()) && splitId.equals(other.splitId())) {
        return true;
      }
    }
    return false;
  }

  @Override
  public final int hashCode() {
    // For file hash f and ID hash s the result is ((f ^ 1000003) * 1000003) ^ s, with int overflow
    // wrapping silently.
    return (splitFile.hashCode() ^ 1000003) * 1000003 ^ splitId.hashCode();
  }

  @Override
  public final String toString() {
    String file = splitFile.toString();
    String id = this.splitId;
    // 35 is the length of the fixed text (24 + 10 + 1 characters), so the builder never needs to
    // grow.
    return new StringBuilder(file.length() + 35 + id.length()).append("SplitFileInfo{splitFile=").append(file)
        .append(", splitId=").append(id).append("}").toString();
  }

  /** Returns the split file. */
  @Override
  public final File splitFile() {
    return splitFile;
  }

  /** Returns the split ID of the split file. */
  @Override
  public final String splitId() {
    return splitId;
  }
}
