/*
 * Immutable holder for TLS certificate authentication settings: an optional TLS certificate plus a
 * required auth cipher, key and certificate. The Builder rejects null for the three required
 * properties when they are set, and build() rejects any that were never set. As a result, only
 * tlsCertificate can be null in a built instance, and equals and hashCode null-check only that
 * field.
 */
package com.cyvano.vpn.module.common.api.auth;

final class AutoValue_VpnTlsCertificateAuthentication extends VpnTlsCertificateAuthentication {

  /**
   * This is the only property that may be null.
   */
  private final String tlsCertificate;
  private final String authCipher;
  private final String key;
  private final String certificate;

  private AutoValue_VpnTlsCertificateAuthentication(
      String tlsCertificate,
      String authCipher,
      String key,
      String certificate) {
    this.tlsCertificate = tlsCertificate;
    this.authCipher = authCipher;
    this.key = key;
    this.certificate = certificate;
  }

  @Override
  public String getTlsCertificate() {
    return tlsCertificate;
  }

  @Override
  public String getAuthCipher() {
    return authCipher;
  }

  @Override
  public String getKey() {
    return key;
  }

  @Override
  public String getCertificate() {
    return certificate;
  }

  @Override
  public String toString() {
    // Prints all four values as they are, including the full key and certificate text.
    return "VpnTlsCertificateAuthentication{"
        + "tlsCertificate=" + tlsCertificate + ", "
        + "authCipher=" + authCipher + ", "
        + "key=" + key + ", "
        + "certificate=" + certificate
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Accepts any VpnTlsCertificateAuthentication implementation and compares values through its
    // getters.
    if (o instanceof VpnTlsCertificateAuthentication) {
      VpnTlsCertificateAuthentication that = (VpnTlsCertificateAuthentication) o;
      // Only tlsCertificate needs a null-safe comparison, because the builder guarantees the other
      // three are non-null.
      return ((this.tlsCertificate == null) ? (that.getTlsCertificate() == null) : this.tlsCertificate.equals(that.getTlsCertificate()))
           && this.authCipher.equals(that.getAuthCipher())
           && this.key.equals(that.getKey())
           && this.certificate.equals(that.getCertificate());
    }
    return false;
  }

  @Override
  public int hashCode() {
    int h$ = 1;
    h$ *= 1000003;
    // A null tlsCertificate contributes 0 to the hash.
    h$ ^= (tlsCertificate == null) ? 0 : this.tlsCertificate.hashCode();
    h$ *= 1000003;
    h$ ^= this.authCipher.hashCode();
    h$ *= 1000003;
    h$ ^= this.key.hashCode();
    h$ *= 1000003;
    h$ ^= this.certificate.hashCode();
    return h$;
  }

  static final class Builder extends VpnTlsCertificateAuthentication.Builder {
    /**
     * Each field stays null until its setter is called, and build() uses that null to detect
     * missing properties.
     */
    private String tlsCertificate;
    private String authCipher;
    private String key;
    private String certificate;
    Builder() {
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder tlsCertificate(String tlsCertificate) {
      // There is no null check here, so passing null leaves the TLS certificate absent.
      this.tlsCertificate = tlsCertificate;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder authCipher(String authCipher) {
      // A null is rejected at the setter itself, so the failure points at the call that caused it
      // rather than at build().
      if (authCipher == null) {
        throw new NullPointerException("Null authCipher");
      }
      this.authCipher = authCipher;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder key(String key) {
      if (key == null) {
        throw new NullPointerException("Null key");
      }
      this.key = key;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication.Builder certificate(String certificate) {
      if (certificate == null) {
        throw new NullPointerException("Null certificate");
      }
      this.certificate = certificate;
      return this;
    }
    @Override
    public VpnTlsCertificateAuthentication build() {
      // tlsCertificate is not checked. For example, with only authCipher set, the exception
      // message is "Missing required properties: key certificate".
      if (this.authCipher == null || this.key == null || this.certificate == null) {
        StringBuilder missing = new StringBuilder();
        if (this.authCipher == null) {
          missing.append(" authCipher");
        }
        if (this.key == null) {
          missing.append(" key");
        }
        if (this.certificate == null) {
          missing.append(" certificate");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnTlsCertificateAuthentication(
          this.tlsCertificate,
          this.authCipher,
          this.key,
          this.certificate);
    }
  }

}
