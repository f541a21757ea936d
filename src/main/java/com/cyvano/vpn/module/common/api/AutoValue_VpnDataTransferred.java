/*
 * Immutable value holding four long transfer counters, with equals, hashCode and toString based on
 * those values. Instances are created only through the nested Builder, which
 * VpnDataTransferred.builder() returns. build() checks that all four properties were set before it
 * calls the private constructor.
 */
package com.cyvano.vpn.module.common.api;

final class AutoValue_VpnDataTransferred extends VpnDataTransferred {

  private final long down;
  private final long up;
  private final long downDiff;
  private final long upDiff;

  private AutoValue_VpnDataTransferred(
      long down,
      long up,
      long downDiff,
      long upDiff) {
    this.down = down;
    this.up = up;
    this.downDiff = downDiff;
    this.upDiff = upDiff;

  }

  @Override
  public long getDown() {
    return down;
  }

  @Override
  public long getUp() {
    return up;
  }

  @Override
  public long getDownDiff() {
    return downDiff;
  }

  @Override
  public long getUpDiff() {
    return upDiff;
  }

  @Override
  public String toString() {
    return "VpnDataTransferred{"
        + "down=" + down + ", "
        + "up=" + up + ", "
        + "downDiff=" + downDiff + ", "
        + "upDiff=" + upDiff
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any VpnDataTransferred, not only this class, and compares all four counters through
    // the getters.
    if (o instanceof VpnDataTransferred) {
      VpnDataTransferred that = (VpnDataTransferred) o;
      return (this.down == that.getDown())
           && (this.up == that.getUp())
           && (this.downDiff == that.getDownDiff())
           && (this.upDiff == that.getUpDiff());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Starts at 1 and multiplies by 1000003 before mixing in each field, so swapping two field
    // values changes the hash.
    int h$ = 1;
    h$ *= 1000003;
    // Folds each 64-bit long into an int by XORing its high and low halves. For example, down = 1L
    // << 32 gives (1 ^ 2^32) cast to int, which is 1.
    h$ ^= (int) ((down >>> 32) ^ down);
    h$ *= 1000003;
    h$ ^= (int) ((up >>> 32) ^ up);
    h$ *= 1000003;
    h$ ^= (int) ((downDiff >>> 32) ^ downDiff);
    h$ *= 1000003;
    h$ ^= (int) ((upDiff >>> 32) ^ upDiff);
    return h$;
  }

  static final class Builder extends VpnDataTransferred.Builder {
    /**
     * These are boxed Long fields so that null can mean "never set", kept apart from a real value
     * of 0.
     */
    private Long down;
    private Long up;
    private Long downDiff;
    private Long upDiff;
    Builder() {
    }
    @Override
    public VpnDataTransferred.Builder down(long down) {
      this.down = down;
      return this;
    }
    @Override
    public VpnDataTransferred.Builder up(long up) {
      this.up = up;
      return this;
    }
    @Override
    public VpnDataTransferred.Builder downDiff(long downDiff) {
      this.downDiff = downDiff;
      return this;
    }
    @Override
    public VpnDataTransferred.Builder upDiff(long upDiff) {
      this.upDiff = upDiff;
      return this;
    }
    @Override
    public VpnDataTransferred build() {
      // Every unset property is named in the message. For example, if only up and upDiff are
      // unset, the message is "Missing required properties: up upDiff".
      if (this.down == null || this.up == null || this.downDiff == null || this.upDiff == null) {
        StringBuilder missing = new StringBuilder();
        if (this.down == null) {
          missing.append(" down");
        }
        if (this.up == null) {
          missing.append(" up");
        }
        if (this.downDiff == null) {
          missing.append(" downDiff");
        }
        if (this.upDiff == null) {
          missing.append(" upDiff");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnDataTransferred(
          this.down,
          this.up,
          this.downDiff,
          this.upDiff);
    }
  }

}
