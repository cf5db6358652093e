package com.solretix.challenge;

import java.nio.ByteBuffer;
import java.nio.charset.StandardCharsets;
import java.util.Arrays;

import javax.crypto.Cipher;
import javax.crypto.Mac;
import javax.crypto.spec.GCMParameterSpec;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

/**
 * Example of the 3-D Secure SDK on input it makes: checks an ACS challenge message (CRes) with the
 * SDK's field rules, seals it with AES-GCM and proves the tag with the SDK's own GHASH, then splits an
 * A128CBC-HS256 content key with ContentKeys and tags a JWE the RFC 7518 way.
 * Run: {@code java com.solretix.challenge.ChallengeExample} on the test class path.
 */
public final class ChallengeExample {

    public static void main(String[] args) throws Exception {
        System.out.println(run());
    }

    static ChallengeRequest textChallenge() {
        ChallengeRequest cres = new ChallengeRequest();
        cres.threeDSServerTransId = "8a880dc0-d2d2-4067-bcb1-b08d1690b26e";
        cres.acsTransId = "d7c1ee99-9478-44a6-b1f2-391e29c6b340";
        cres.sdkTransId = "b2385523-a66c-4907-ac3c-91848e8c0067";
        cres.acsCounterAtoS = "001";
        cres.messageVersion = "2.1.0";
        cres.challengeCompletion = "N";
        cres.challengeType = "01";
        cres.challengeInfoText = "Enter the code we sent to your phone";
        cres.submitAuthenticationLabel = "Submit";
        return cres;
    }

    /** Returns "accepted ..." with the GCM tag and the JWE tag, or "rejected: fields". */
    static String run() throws Exception {
        ChallengeRequest cres = textChallenge();
        ChallengeResponse check = ChallengeResponseBuilder.buildResponse(cres);
        if (!check.valid) {
            return "rejected: " + check;
        }
        byte[] plain = ("{\"acsTransID\":\"" + cres.acsTransId + "\",\"acsUiType\":\"01\"}").getBytes(StandardCharsets.UTF_8);
        byte[] key = new byte[16];
        byte[] iv = new byte[12];
        for (int i = 0; i < key.length; i++) {
            key[i] = (byte) (i * 7);
        }
        byte[] aad = "eyJhbGciOiJkaXIiLCJlbmMiOiJBMTI4R0NNIn0".getBytes(StandardCharsets.US_ASCII);
        Cipher gcm = Cipher.getInstance("AES/GCM/NoPadding");
        gcm.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"), new GCMParameterSpec(128, iv));
        gcm.updateAAD(aad);
        byte[] sealed = gcm.doFinal(plain);
        byte[] cipherText = Arrays.copyOf(sealed, plain.length);
        byte[] tag = gcmTag(key, iv, aad, cipherText);
        if (!Arrays.equals(tag, Arrays.copyOfRange(sealed, plain.length, sealed.length))) {
            return "rejected: GCM tag";
        }
        return "accepted gcm=" + hex(tag) + " jwe=" + hex(jweTag());
    }

    /** GCM tag (96-bit IV) with the SDK's table multiplier doing GHASH. */
    static byte[] gcmTag(byte[] key, byte[] iv, byte[] aad, byte[] cipherText) throws Exception {
        Cipher aes = Cipher.getInstance("AES/ECB/NoPadding");
        aes.init(Cipher.ENCRYPT_MODE, new SecretKeySpec(key, "AES"));
        GcmMultiplier ghash = new TableGcmMultiplier();
        ghash.init(aes.doFinal(new byte[16]));
        byte[] x = new byte[16];
        absorb(ghash, x, aad);
        absorb(ghash, x, cipherText);
        byte[] lengths = ByteBuffer.allocate(16).putLong(aad.length * 8L).putLong(cipherText.length * 8L).array();
        GcmUtil.xorInPlace(x, lengths);
        ghash.multiplyH(x);
        byte[] j0 = Arrays.copyOf(iv, 16);
        j0[15] = 1;
        GcmUtil.xorInPlace(x, aes.doFinal(j0));
        return x;
    }

    private static void absorb(GcmMultiplier ghash, byte[] x, byte[] data) {
        for (int off = 0; off < data.length; off += 16) {
            GcmUtil.xorInPlace(x, Arrays.copyOf(Arrays.copyOfRange(data, off, Math.min(off + 16, data.length)), 16));
            ghash.multiplyH(x);
        }
    }

    /** RFC 7518 appendix B.1 (A128CBC-HS256): the tag over AAD, IV, ciphertext and AAD length. */
    static byte[] jweTag() throws Exception {
        byte[] cek = new byte[32];
        for (int i = 0; i < cek.length; i++) {
            cek[i] = (byte) i;
        }
        ContentKeys keys = new ContentKeys(new SecretKeySpec(cek, "AES"));
        byte[] iv = new byte[]{0x1a, (byte) 0xf3, (byte) 0x8c, 0x2d, (byte) 0xc2, (byte) 0xb9, 0x6f, (byte) 0xfd,
                (byte) 0xd8, 0x66, (byte) 0x94, 0x09, 0x23, 0x41, (byte) 0xbc, 0x04};
        byte[] aad = "The second principle of Auguste Kerckhoffs".getBytes(StandardCharsets.US_ASCII);
        Cipher cbc = Cipher.getInstance("AES/CBC/PKCS5Padding");
        cbc.init(Cipher.ENCRYPT_MODE, keys.encKey, new IvParameterSpec(iv));
        byte[] cipherText = cbc.doFinal(("A cipher system must not be required to be secret, and it must be able"
                + " to fall into the hands of the enemy without inconvenience").getBytes(StandardCharsets.US_ASCII));
        Mac mac = Mac.getInstance("HmacSHA256");
        mac.init(keys.macKey);
        mac.update(aad);
        mac.update(iv);
        mac.update(cipherText);
        mac.update(ByteBuffer.allocate(8).putLong(aad.length * 8L).array());
        return Arrays.copyOf(mac.doFinal(), keys.subKeyLength);
    }

    static String hex(byte[] bytes) {
        StringBuilder sb = new StringBuilder();
        for (byte b : bytes) {
            sb.append(String.format("%02x", b));
        }
        return sb.toString();
    }
}
