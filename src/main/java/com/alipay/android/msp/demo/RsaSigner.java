/*
 * Produces an RSA signature string for order text, reading the key and writing the result through
 * Base64Codec.
 */
package com.alipay.android.msp.demo;

import java.security.KeyFactory;
import java.security.PrivateKey;
import java.security.Signature;
import java.security.spec.PKCS8EncodedKeySpec;

public final class RsaSigner
{
  /**
   * Signs the UTF-8 bytes of paramString1 with SHA1withRSA, using paramString2 as a Base64 PKCS#8
   * RSA private key, and returns the Base64 signature. Any failure, such as a key that does not
   * decode or parse, is printed and yields null.
   */
  public static String sign(String paramString1, String paramString2)
  {
    String str;
    try
    {
      PKCS8EncodedKeySpec localPKCS8EncodedKeySpec = new PKCS8EncodedKeySpec(Base64Codec.decode(paramString2));
      PrivateKey localPrivateKey = KeyFactory.getInstance("RSA").generatePrivate(localPKCS8EncodedKeySpec);
      Signature localSignature = Signature.getInstance("SHA1WithRSA");
      localSignature.initSign(localPrivateKey);
      localSignature.update(paramString1.getBytes("UTF-8"));
      str = Base64Codec.encode(localSignature.sign());
    }
    catch (Exception localException)
    {
      localException.printStackTrace();
      str = null;
    }
    return str;
  }
}
