/*
 * Immutable holder for TLS credentials authentication: an optional TLS certificate plus a required
 * auth cipher, username and password. The Builder's setters reject null for the three required
 * properties, and build() reports any that were never set. Only tlsCertificate can therefore be
 * null, which is why equals and hashCode null-check that field alone.
 */
package com.cyvano.vpn.module.common.api.auth;

final class AutoValue_VpnTlsCredentialsAuthentication extends VpnTlsCredentialsAuthentication {

  /**
   * This is the only property allowed to be null.
   */
  private final String tlsCertificate;
  private final String authCipher;
  private final String username;
  private final String password;

  private AutoValue_VpnTlsCredentialsAuthentication(
      String tlsCertificate,
      String authCipher,
      String username,
      String password) {
    this.tlsCertificate = tlsCertificate;
    this.authCipher = authCipher;
    this.username = username;
    this.password = password;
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
  public String getUsername() {
    return username;
  }

  @Override
  public String getPassword() {
    return password;
  }

  @Override
  public String toString() {
    // Prints all four values verbatim, including the password.
    return "VpnTlsCredentialsAuthentication{"
        + "tlsCertificate=" + tlsCertificate + ", "
        + "authCipher=" + authCipher + ", "
        + "username=" + username + ", "
        + "password=" + password
        + "}";
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    // Matches any VpnTlsCredentialsAuthentication implementation and compares values through its
    // getters.
    if (o instanceof VpnTlsCredentialsAuthentication) {
      VpnTlsCredentialsAuthentication that = (VpnTlsCredentialsAuthentication) o;
      // Only tlsCertificate needs a null-safe comparison. The other three fields are guaranteed
      // non-null by the builder.
      return ((this.tlsCertificate == null) ? (that.getTlsCertificate() == null) : this.tlsCertificate.equals(that.getTlsCertificate()))
           && this.authCipher.equals(that.getAuthCipher())
           && this.username.equals(that.getUsername())
           && this.password.equals(that.getPassword());
    }
    return false;
  }

  @Override
  public int hashCode() {
    // Multiplies by 1000003 before XORing in each field's hash, so the result depends on field
    // order.
    int h$ = 1;
    h$ *= 1000003;
    // A null tlsCertificate contributes 0 here.
    h$ ^= (tlsCertificate == null) ? 0 : this.tlsCertificate.hashCode();
    h$ *= 1000003;
    h$ ^= this.authCipher.hashCode();
    h$ *= 1000003;
    h$ ^= this.username.hashCode();
    h$ *= 1000003;
    h$ ^= this.password.hashCode();
    return h$;
  }

  static final class Builder extends VpnTlsCredentialsAuthentication.Builder {
    /**
     * Each field stays null until its setter runs, and build() treats null as unset.
     */
    private String tlsCertificate;
    private String authCipher;
    private String username;
    private String password;
    Builder() {
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder tlsCertificate(String tlsCertificate) {
      // This setter has no null check, so the TLS certificate can be left absent.
      this.tlsCertificate = tlsCertificate;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder authCipher(String authCipher) {
      // Null is rejected here, at the setter, instead of later at build().
      if (authCipher == null) {
        throw new NullPointerException("Null authCipher");
      }
      this.authCipher = authCipher;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder username(String username) {
      if (username == null) {
        throw new NullPointerException("Null username");
      }
      this.username = username;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication.Builder password(String password) {
      if (password == null) {
        throw new NullPointerException("Null password");
      }
      this.password = password;
      return this;
    }
    @Override
    public VpnTlsCredentialsAuthentication build() {
      // tlsCertificate is not checked. For example, if only username is set, the message is
      // "Missing required properties: authCipher password".
      if (this.authCipher == null || this.username == null || this.password == null) {
        StringBuilder missing = new StringBuilder();
        if (this.authCipher == null) {
          missing.append(" authCipher");
        }
        if (this.username == null) {
          missing.append(" username");
        }
        if (this.password == null) {
          missing.append(" password");
        }
        throw new IllegalStateException("Missing required properties:" + missing);
      }
      return new AutoValue_VpnTlsCredentialsAuthentication(
          this.tlsCertificate,
          this.authCipher,
          this.username,
          this.password);
    }
  }

}
