/*
 * Talks to a wrist band over a Bluetooth serial link and turns its heart-rate reports into
 * callbacks. performHandshake drives the whole session on caller-supplied streams: a sync exchange
 * in BA DC frames, a version request in A5 A5 frames, then mutual authentication that derives
 * session keys from the pairing key and two random values, and finally an endless read loop that
 * acknowledges frames, decrypts payloads and forwards heart rates. The static helpers build,
 * checksum and read frames, encode and decode a minimal protobuf wire format and apply HMAC and
 * AES. Keys, randoms and flags are written by the handshake and read by encodeCommand and the read
 * loop, and only running, socket and the counter are volatile or atomic.
 */
package unnamed;

import android.bluetooth.BluetoothSocket;
import android.content.Context;

import com.fennolin.app.WearableHeartRateService;

import java.io.ByteArrayOutputStream;
import java.io.EOFException;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.nio.ByteBuffer;
import java.nio.ByteOrder;
import java.nio.charset.StandardCharsets;
import java.security.InvalidAlgorithmParameterException;
import java.security.InvalidKeyException;
import java.security.NoSuchAlgorithmException;
import java.security.SecureRandom;
import java.util.Arrays;
import java.util.UUID;
import java.util.concurrent.atomic.AtomicInteger;

import javax.crypto.BadPaddingException;
import javax.crypto.Cipher;
import javax.crypto.IllegalBlockSizeException;
import javax.crypto.Mac;
import javax.crypto.NoSuchPaddingException;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public final class XiaomiSppSession implements AutoCloseable {
    /**
     * Standard Bluetooth Serial Port Profile service UUID.
     */
    public static final UUID SPP_UUID = UUID.fromString("00001101-0000-1000-8000-00805f9b34fb");
    public final Context context;
    public final String macAddress;
    /**
     * Exactly 16 bytes, parsed from hex in the constructor; it is the HMAC input when session keys
     * are derived.
     */
    public final byte[] pairingKey;
    /**
     * Next frame sequence number; encodeCommand keeps only its low 8 bits, so frame numbers wrap
     * from 255 to 0 while the counter keeps counting.
     */
    public final AtomicInteger sequence = new AtomicInteger();
    public final HeartRateConsumer heartRateListener;
    public final MessageConsumer statusListener;
    /**
     * Both handshake loops check this only between frames; close() clears it.
     */
    public volatile boolean running;
    public volatile BluetoothSocket socket;

    /**
     * Null until authentication; bytes 16 to 31 of the derived material, used for outgoing AES-CTR
     * payloads and as the CCM key for the host info.
     */
    public byte[] authEncryptionKey;

    /**
     * Null until authentication; bytes 0 to 15 of the derived material, used to check the band's
     * proof and to decrypt incoming payloads marked encrypted.
     */
    public byte[] authDecryptionKey;

    /**
     * Bytes 36 to 39 of the derived material; the first four bytes of the 12-byte CCM nonce.
     */
    public byte[] authIvSeed;

    /**
     * Sixteen fresh random bytes per handshake, sent to the band and mixed into key derivation and
     * both proofs.
     */
    public byte[] localRandom;

    /**
     * Set once the proof and encrypted host info are sent; this ends the authentication loop.
     */
    public boolean authenticated;

    /**
     * Colons and surrounding spaces are stripped and each pair of hex digits becomes one byte, so
     * "00:11:…" and "0011…" give the same key; an odd digit count drops the last digit and a
     * non-hex pair throws NumberFormatException from parseInt. Anything other than 32 hex digits
     * is logged and construction fails.
     */
    public XiaomiSppSession(final WearableHeartRateService service, final String macAddress, final String pairingKey,
                     final HeartRateConsumer heartRateListener, final MessageConsumer statusListener) {
        this.context = service.getApplicationContext();
        this.macAddress = macAddress;
        String cleaned = pairingKey.replace(":", "").trim();
        byte[] keyBytes = new byte[cleaned.length() / 2];
        for (int i = 0; i < keyBytes.length; i++) {
            keyBytes[i] = (byte) Integer.parseInt(cleaned.substring(i * 2, i * 2 + 2), 16);
        }
        this.pairingKey = keyBytes;
        this.heartRateListener = heartRateListener;
        this.statusListener = statusListener;
        if (this.pairingKey.length != 16) {
            Logger2.logError("Band pairing key must be 16 bytes");
            throw null;
        }
    }

    @Override
    public final void close() {
        // Can be called more than once: it only clears running and closes the current socket,
        // swallowing any close error.
        this.running = false;
        // Reads the volatile field once so the null check and the close act on the same socket.
        BluetoothSocket activeSocket = this.socket;
        if (activeSocket != null) {
            try {
                activeSocket.close();
            } catch (Exception ignored) {
            }
        }
    }

    /**
     * Walks a protobuf buffer field by field and returns the first varint (wire type 0) with the
     * wanted number; fixed64, length-delimited and fixed32 fields are skipped by their sizes.
     * Returns 0 after logging when the field is absent or wire type 3, 4, 6 or 7 appears, so a
     * real 0 looks the same as a miss. A truncated varint throws ArrayIndexOutOfBoundsException,
     * which callers catch. Example: 08 08 10 2F gives 8 for field 1 and 47 for field 2.
     */
    public static long getVarintField(int wantedField, byte[] protobuf) {
        int[] offset = new int[]{0};
        while (offset[0] < protobuf.length) {
            long tag = readVarint(protobuf, offset);
            // The field number is in the upper bits and the wire type in the low three; tag 0x1A
            // is field 3, wire type 2.
            int field = (int) (tag >> 3);
            int wireType = (int) (tag & 7);

            switch (wireType) {
                case 0:
                    long value = readVarint(protobuf, offset);
                    if (field == wantedField) {
                        return value;
                    }
                    continue;

                case 1:
                    offset[0] += 8;
                    continue;

                case 2:
                    int length = (int) readVarint(protobuf, offset);
                    offset[0] += length;
                    continue;

                case 5:
                    offset[0] += 4;
                    continue;

                default:
                    break;
            }
            Logger2.logMalformed();
            return 0;
        }
        Logger2.logMalformed();
        return 0;
    }

    /**
     * Decodes a base-128 varint at offset[0], least significant group first, and advances that
     * shared offset past it; a clear high bit ends the value. Example: AC 02 gives 0x2C + (2 << 7)
     * = 300. After ten bytes with no end it logs and returns 0.
     */
    public static long readVarint(byte[] buffer, int[] offset) {
        long result = 0L;
        for (int shift = 0; shift < 64; shift += 7) {
            byte value = buffer[offset[0]++];
            result |= (long) (value & 0x7F) << shift;
            if ((value & 0x80) == 0) return result;
        }
        Logger2.logMalformed();
        return 0;
    }

    /**
     * Unsigned little-endian 16-bit value from two bytes, 0 to 65535; 03 00 gives 3.
     */
    public static int readUInt16LE(int offset, byte[] buffer) {
        return (buffer[offset] & 0xFF) | ((buffer[offset + 1] & 0xFF) << 8);
    }

    public static byte[] hmacSha256(byte[] key, byte[] data) throws InvalidKeyException, NoSuchAlgorithmException {
        Mac hmac = Mac.getInstance("HmacSHA256");
        hmac.init(new SecretKeySpec(key, "HmacSHA256"));
        return hmac.doFinal(data);
    }

    /**
     * Builds an 8-byte header plus payload: two 0xA5 bytes, the type, the low 8 bits of
     * sequenceNumber, then payload length and checksum as little-endian 16-bit values; the length
     * field holds only the low 16 bits of payload.length.
     */
    public static byte[] buildFrame(byte[] payload, int type, int sequenceNumber) {
        java.nio.ByteBuffer frame = java.nio.ByteBuffer.allocate(payload.length + 8).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        frame.put((byte) -91).put((byte) -91).put((byte) type).put((byte) sequenceNumber)
                .putShort((short) payload.length);

        // 16-bit CRC over the payload with polynomial 0x8005 and initial value 0, taking each
        // byte's bits least significant first; testing bit 16 right after the shift tests the bit
        // that just left the 16-bit register, and higher bits that pile up in the int never reach
        // the low 16.
        int checksum = 0;
        for (byte b : payload) {
            for (int i = 0; i < 8; i++) {
                checksum <<= 1;
                if ((((b >> i) & 1) ^ ((checksum >> 16) & 1)) == 1) {
                    checksum ^= 0x8005;
                }
            }
        }

        // Reversing all 32 bits and shifting right by 16 mirrors the low 16 CRC bits into a
        // reflected result; an empty payload gives checksum 0.
        return frame.putShort((short) (Integer.reverse(checksum) >>> 16))
                .put(payload)
                .array();
    }

    /**
     * Splits an A5 A5 frame: the payload starts after the 8-byte header and its length comes from
     * bytes 4 and 5; the low nibble of byte 2 is the type slot buildFrame writes and byte 3 is its
     * sequence slot. A frame shorter than its stated length is zero-padded by copyOfRange.
     */
    public static ByteSlice parsePacket(byte[] frame) {
        int offsetPlusOne = readUInt16LE(4, frame);
        int channel = frame[2] & 0x0F;
        int type = frame[3] & 0xFF;
        return new ByteSlice(Arrays.copyOfRange(frame, 8, offsetPlusOne + 8), channel, type);
    }

    /**
     * Discards bytes until a 0xA5 or 0xBA start byte, then reads one of two framings and returns
     * the whole frame including its header; end of stream at any point throws EOFException, and an
     * unknown second byte logs and returns null.
     */
    public static byte[] readFrame(InputStream input) throws IOException {
        int first;
        do {
            first = input.read();
            if (first < 0) throw new EOFException();
        } while (first != 0xA5 && first != 0xBA);

        int second = input.read();
        if (second < 0) throw new EOFException();

        // Six more header bytes (type, sequence, length, CRC), then as many payload bytes as the
        // little-endian length at header offsets 2 and 3.
        if (first == 0xA5 && second == 0xA5) {
            byte[] header = readFully(input, 6);
            return concat(
                    new byte[]{(byte) first, (byte) second},
                    header,
                    readFully(input, readUInt16LE(2, header))
            );
        }

        // A flags byte, four header bytes with the length at offsets 2 and 3, then length + 1
        // bytes for the trailing byte; the 11-byte sync request below parses as 3 + 4 + (3 + 1)
        // bytes.
        if (first == 0xBA && second == 0xDC) {
            int flags = input.read();
            byte[] header = readFully(input, 4);
            return concat(
                    new byte[]{(byte) first, (byte) second, (byte) flags},
                    header,
                    readFully(input, readUInt16LE(2, header) + 1)
            );
        }

        BackupLogger.info("Bad Xiaomi packet");
        return null;
    }

    /**
     * A single read may return fewer bytes than asked, so this loops until length bytes arrive or
     * the stream ends.
     */
    public static byte[] readFully(InputStream input, int length) throws IOException {
        byte[] result = new byte[length];
        for (int offset = 0; offset < length; ) {
            int count = input.read(result, offset, length - offset);
            if (count < 0) throw new EOFException();
            offset += count;
        }
        return result;
    }

    /**
     * Tag (field << 3, wire type 0) then the value; field 2 with value 45 gives 10 2D.
     */
    public static byte[] encodeVarintField(int field, long value) {
        return concat(encodeVarint((long) field << 3), encodeVarint(value));
    }

    /**
     * Tag with wire type 2, byte count, then the raw bytes; field 1 with 16 random bytes gives 0A
     * 10 and the bytes. Nested calls build sub-messages.
     */
    public static byte[] encodeBytesField(int field, byte[] data) {
        return concat(
                encodeVarint(((long) field << 3) | 2L),
                encodeVarint(data.length),
                data
        );
    }

    /**
     * Puts varint fields 1 and 2 before the payload; the read loop uses this pair to tell message
     * kinds apart, such as 8 and 47 for heart rate. A null payload leaves only the two fields
     * because concat skips nulls.
     */
    public static byte[] buildMessage(byte[] payload, int firstField, int secondField) {
        return concat(
                encodeVarintField(1, firstField),
                encodeVarintField(2, secondField),
                payload
        );
    }

    /**
     * Wraps the payload in a type-3 frame whose payload starts with 1 and firstByte; callers pass
     * 2 together with encrypted and 1 otherwise, matching the read loop, which treats a second
     * byte of 2 as encrypted. Encryption needs authEncryptionKey, so encrypted commands are valid
     * only after authentication.
     */
    public final byte[] encodeCommand(int firstByte, byte[] payload, boolean encrypted)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {

        // Each call uses up a number, even if the encryption below throws.
        int sequenceNumber = sequence.getAndIncrement() & 0xFF;
        return buildFrame(
                concat(
                        new byte[]{1, (byte) firstByte},
                        encrypted ? aesCtrCrypt(true, authEncryptionKey, payload) : payload
                ),
                3,
                sequenceNumber
        );
    }

    /**
     * Same walk as getVarintField but returns bytes: the raw contents for wire type 2, or the
     * value re-encoded as a varint for wire type 0. Returns null after logging when the field is
     * missing; feeding that null into another lookup throws NullPointerException, which the
     * handshake catches to skip the frame. A length running past the end gives a zero-padded copy.
     */
    public static byte[] getField(int wantedField, byte[] protobuf) {
        int[] offset = new int[]{0};
        while (offset[0] < protobuf.length) {
            long tag = readVarint(protobuf, offset);
            int field = (int) (tag >> 3);
            int wireType = (int) (tag & 7);

            switch (wireType) {
                case 0:
                    long value = readVarint(protobuf, offset);
                    if (field == wantedField) {
                        return encodeVarint(value);
                    }
                    continue;

                case 1:
                    offset[0] += 8;
                    continue;

                case 2:
                    int length = (int) readVarint(protobuf, offset);
                    byte[] data = Arrays.copyOfRange(protobuf, offset[0], offset[0] + length);
                    offset[0] += length;
                    if (field == wantedField) return data;
                    continue;

                case 5:
                    offset[0] += 4;
                    continue;

                default:
                    break;
            }
            Logger2.logMalformed();
            return null;
        }
        Logger2.logMalformed();
        return null;
    }

    /**
     * Writes 7 bits per byte, least significant group first, setting the high bit while more
     * follow; the unsigned shift makes negative values take 10 bytes, and 0 gives one 00 byte.
     */
    public static byte[] encodeVarint(long value) {
        ByteArrayOutputStream buffer = new ByteArrayOutputStream();
        do {
            int part = (int) (value & 0x7F);
            value >>>= 7;
            if (value != 0) part |= 0x80;
            buffer.write(part);
        } while (value != 0);
        return buffer.toByteArray();
    }

    /**
     * AES in CTR mode with the 16-byte key also used as the IV; output length equals input length
     * and the same call works in both directions.
     */
    public static byte[] aesCtrCrypt(boolean encrypt, byte[] key, byte[] data)
            throws InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException {

        Cipher cipher = Cipher.getInstance("AES/CTR/NoPadding");
        cipher.init(
                encrypt ? Cipher.ENCRYPT_MODE : Cipher.DECRYPT_MODE,
                new SecretKeySpec(key, "AES"),
                new IvParameterSpec(key)
        );
        return cipher.doFinal(data);
    }

    /**
     * Joins the parts in order and treats null parts as empty.
     */
    public static byte[] concat(byte[]... parts) {
        int length = 0;
        for (byte[] part : parts) {
            if (part != null) length += part.length;
        }

        byte[] result = new byte[length];
        int offset = 0;
        for (byte[] part : parts) {
            if (part != null) {
                System.arraycopy(part, 0, result, offset, part.length);
                offset += part.length;
            }
        }
        return result;
    }

    /**
     * Runs the whole session on the given streams and returns only when running turns false, a
     * negotiation step fails (logged) or an exception escapes. running must already be true, or
     * the authentication loop is skipped and the first encrypted command has no key.
     */
    public final void performHandshake(InputStream in, OutputStream out)
            throws IOException,
            InvalidAlgorithmParameterException,
            InvalidKeyException,
            NoSuchAlgorithmException,
            BadPaddingException,
            IllegalBlockSizeException,
            NoSuchPaddingException,
            CcmException {

        // BA DC sync request: flags FE, length 3 at bytes 5 and 6, three zero bytes and the EF
        // trailer, 11 bytes in all.
        ByteBuffer initialization = ByteBuffer.allocate(11).order(java.nio.ByteOrder.LITTLE_ENDIAN);
        initialization.put((byte) 0xBA).put((byte) 0xDC).put((byte) 0xFE)
                .put((byte) 0x00).put((byte) 0xC0).putShort((short) 0x0003)
                .put((byte) 0x00).put((byte) 0x00).put((byte) 0x00).put(new byte[0]).put((byte) 0xEF);

        out.write(initialization.array());
        out.flush();

        byte[] syncReply = readFrame(in);
        // A reply that is not a BA DC frame of at least 11 bytes ends the session with only a log
        // line.
        if (syncReply.length < 11 || syncReply[0] != (byte) 0xBA) {
            BackupLogger.info("No Xiaomi protocol response");
            return;
        }

        // When the reply's length at bytes 5 and 6 exceeds 3, byte 10 holds the band's version
        // count; a length of exactly 3 means there is no such byte and counts as 1. Length 4 with
        // byte 10 = 2 passes; length 3 stops the session.
        int versionCount = readUInt16LE(5, syncReply) - 3 > 0 ? syncReply[10] & 0xFF : 1;

        if (versionCount < 2) {
            BackupLogger.info("Band requires an unsupported SPP version");
            return;
        }

        byte[] sppVersionRequest = new byte[]{
                0x01, 0x01, 0x03, 0x00,
                0x01, 0x00, 0x00, 0x02,
                0x02, 0x00, 0x00, (byte) 0xFC,
                0x03, 0x02, 0x00, 0x20,
                0x00, 0x04, 0x02, 0x00,
                0x10, 0x27
        };

        // Sent as type 2 with sequence 0; the reply must come back with 2 in the low nibble of
        // byte 2 and be longer than the 8-byte header.
        out.write(buildFrame(sppVersionRequest, 2, 0));
        out.flush();

        byte[] versionReply = readFrame(in);
        if (versionReply.length < 9 || (versionReply[2] & 0x0F) != 2) {
            BackupLogger.info("Session negotiation failed");
            return;
        }

        // Both sides contribute 16 random bytes, so the derived keys change with every handshake
        // while the pairing key stays fixed.
        localRandom = new byte[16];
        new SecureRandom().nextBytes(localRandom);

        // Kind 1/26 carrying field 3, inside it field 30, inside it field 1 = localRandom; sent
        // unencrypted because no keys exist yet.
        byte[] connectionRequest = buildMessage(
                encodeBytesField(3, encodeBytesField(30, encodeBytesField(1, localRandom))),
                1,
                26
        );

        out.write(encodeCommand(1, connectionRequest, false));
        out.flush();

        byte[] remoteRandom = null;
        byte[] expectedAuthentication = null;

        // One frame per pass; frames that are not type 3 or lack the nested random and proof are
        // skipped, so the loop waits for the band's authentication reply.
        while (running && !authenticated) {
            ByteSlice packet = parsePacket(readFrame(in));

            // Types 2 and 3 are acknowledged with an empty type-1 frame carrying packet.length as
            // its sequence number.
            if (packet.offset == 2 || packet.offset == 3) {
                out.write(buildFrame(new byte[0], 1, packet.length));
                out.flush();
            }

            if (packet.offset != 3) continue;

            // Drops the two prefix bytes that encodeCommand puts on the sending side;
            // authentication replies are read as plaintext.
            byte[] message = packet.data.length < 2 ? new byte[0] : Arrays.copyOfRange(packet.data, 2, packet.data.length);

            MessageFields authFields = null;
            try {
                // The band's reply nests a sub-message at field 3, then field 31, whose fields 1
                // and 2 go into MessageFields; a missing level throws and the frame is ignored.
                byte[] authenticationSubmessage = getField(31, getField(3, message));
                authFields = new MessageFields(
                        getField(1, authenticationSubmessage),
                        getField(2, authenticationSubmessage)
                );
            } catch (Exception ignored) {
            }

            if (authFields == null) continue;

            remoteRandom = authFields.random;
            expectedAuthentication = authFields.authentication;
            byte[] randomConcatenation = concat(localRandom, remoteRandom);
            // HMAC-SHA256 keyed by localRandom then remoteRandom (32 bytes) over the pairing key,
            // giving a 32-byte secret; the order of the randoms matters.
            byte[] sessionMaterial = hmacSha256(randomConcatenation, pairingKey);

            // Expand the session material into 64 bytes of key material
            ByteArrayOutputStream material = new ByteArrayOutputStream();
            byte[] previousBlock = new byte[0];
            byte blockNumber = 1;

            // Each 32-byte block is HMAC over the previous block, the label and a counter starting
            // at 1, in the shape of the HKDF expand step; two blocks reach 64 bytes, so
            // blockNumber takes 1 and 2.
            while (material.size() < 64) {
                previousBlock = hmacSha256(sessionMaterial, concat(
                        previousBlock,
                        "miwear-auth".getBytes(StandardCharsets.UTF_8),
                        new byte[]{blockNumber++}
                ));
                material.write(previousBlock);
            }

            byte[] keyMaterial = material.toByteArray();
            // Layout of the material: bytes 0 to 15 decryption key, 16 to 31 encryption key, 32 to
            // 35 and 36 to 39 four-byte IV seeds.
            authDecryptionKey = Arrays.copyOfRange(keyMaterial, 0, 16);
            authEncryptionKey = Arrays.copyOfRange(keyMaterial, 16, 32);

            byte[] remoteIvSeed = Arrays.copyOfRange(keyMaterial, 32, 36);
            authIvSeed = Arrays.copyOfRange(keyMaterial, 36, 40);

            // The band proves it holds the pairing key with HMAC over remoteRandom then
            // localRandom under the decryption key; a mismatch, including a null proof, throws
            // SecurityException out of the handshake instead of waiting for another frame.
            if (!Arrays.equals(hmacSha256(authDecryptionKey, concat(remoteRandom, localRandom)), expectedAuthentication)) {
                throw new SecurityException("Band pairing key rejected");
            }

            // Host info: field 1 = 0, field 2 as a fixed32 float 35.0 (tag 0x15 is field 2 with
            // wire type 5, written by hand), field 3 a name string, field 4 = 224 and field 5 a
            // two-letter code; 2 + 5 + 10 + 3 + 4 = 24 bytes.
            byte[] hostInfo = concat(
                    encodeVarintField(1, 0),
                    concat(encodeVarint(0x15), ByteBuffer.allocate(4).order(java.nio.ByteOrder.LITTLE_ENDIAN).putFloat(35.0f).array()),
                    encodeBytesField(3, "FennoLin".getBytes(StandardCharsets.UTF_8)),
                    encodeVarintField(4, 0xE0),
                    encodeBytesField(5, "DE".getBytes(StandardCharsets.UTF_8))
            );

            // Twelve bytes: the four IV seed bytes followed by eight zero bytes.
            byte[] nonce = ByteBuffer.allocate(12)
                    .order(java.nio.ByteOrder.LITTLE_ENDIAN)
                    .put(authIvSeed)
                    .putInt(0)
                    .putInt(0)
                    .array();

            // AES-CCM encryption of the host info with a 4-byte tag
            AesEngine aes = new AesEngine();
            aes.workingKey = null;
            ((SecurityProvider) SecurityRegistry.provider.get()).getClass();
            AeadBlockCipher aeadBlockCipher = new AeadBlockCipher();
            ExposedByteStream plaintextStream = aeadBlockCipher.plaintextStream = new ExposedByteStream();
            ExposedByteStream outputStream = new ExposedByteStream();
            aeadBlockCipher.outputStream = outputStream;
            aeadBlockCipher.doFinal = aes;

            byte[] authMac = new byte[16];
            int keyLength = authEncryptionKey.length;
            KeyParams key = new KeyParams();
            System.arraycopy(authEncryptionKey, 0, key.key = new byte[keyLength], 0, keyLength);

            byte[] nonce2 = ByteArrays.copy(nonce);
            // Encryption with a 4-byte tag, no associated data and the encryption key; the CCM
            // steps below read these fields back.
            aeadBlockCipher.forEncryption = true;
            aeadBlockCipher.nonce = ByteArrays.copy(nonce2);
            aeadBlockCipher.associatedData = ByteArrays.copy(null);
            aeadBlockCipher.macSize = 4;
            aeadBlockCipher.keyParams = key;

            byte[] nonce3 = aeadBlockCipher.nonce;
            // CCM allows nonces of 7 to 13 bytes; this one has 12.
            if (nonce3 != null && nonce3.length >= 7 && nonce3.length <= 13) {
                plaintextStream.reset();
                outputStream.reset();

                // Encryption output is input plus tag, 24 + 4 = 28 bytes for this host info;
                // decryption would subtract the tag instead.
                int max = hostInfo.length + outputStream.size();
                int truncatedLength = aeadBlockCipher.forEncryption ? max + aeadBlockCipher.macSize : max < aeadBlockCipher.macSize ? 0 : max - aeadBlockCipher.macSize;

                byte[] output = new byte[truncatedLength];

                int inputLength = hostInfo.length;
                if (hostInfo.length < inputLength) {
                    throw new InputLengthException("Input buffer too short");
                }
                // The plaintext is buffered in outputStream, and its buffer and size become the
                // working input.
                outputStream.write(hostInfo, 0, inputLength);
                byte[] inputBuffer = outputStream.getBuffer();
                int inputOffset = outputStream.size();

                if (aeadBlockCipher.keyParams != null) {
                    byte[] nonce5 = aeadBlockCipher.nonce;
                    // q is the byte width of the CCM length field: 15 - 12 = 3, so the message
                    // must stay under 1 << 24 bytes.
                    int q = 15 - nonce5.length;
                    if (q < 4 && inputOffset - (!aeadBlockCipher.forEncryption ? 16 : 0) >= 1 << q * 8) {
                        BackupLogger.info("CCM packet too large for choice of q");
                        return;
                    }

                    byte[] flags = new byte[16];
                    // The first counter-block byte holds q - 1 = 14 - 12 = 2 in its low three
                    // bits, the nonce follows, and the remaining bytes are the counter, starting
                    // at 0.
                    flags[0] = (byte) (14 - nonce5.length & 7);

                    System.arraycopy(nonce5, 0, flags, 1, nonce5.length);
                    CtrCipher ctr = new CtrCipher(aes);
                    CipherParams keyParameters = aeadBlockCipher.keyParams;
                    IvParameters initialBlock = new IvParameters();

                    byte[] b2 = new byte[16];
                    initialBlock.ivBytes = b2;
                    initialBlock.parameters = keyParameters;
                    System.arraycopy(flags, 0, b2, 0, 16);

                    // The IV must fit in one block and leave at most min(8, blockSize / 2) counter
                    // bytes; the full 16-byte block here passes both checks and seeds the counter
                    // directly.
                    int blockSize = ctr.blockSize;
                    if (initialBlock instanceof IvParameters) {
                        byte[] keyBytes = ByteArrays.copy(initialBlock.ivBytes);
                        ctr.iv = keyBytes;
                        if (blockSize >= keyBytes.length) {
                            int maxCounterSize = Math.min(8, blockSize / 2);
                            if (blockSize - ctr.iv.length > maxCounterSize) {
                                throw new IllegalArgumentException("CTR/SIC mode requires IV of at least: " + (blockSize - maxCounterSize) + " bytes.");
                            }
                            if (initialBlock.parameters != null) {
                                ctr.engine.init(initialBlock.parameters);
                            }

                            byte[] counterArray = ctr.counter;
                            Arrays.fill(counterArray, (byte) 0);
                            System.arraycopy(ctr.iv, 0, counterArray, 0, ctr.iv.length);
                            ctr.counterPos = 0;
                        } else {
                            Logger2.logError(Strings.concat("CTR/SIC mode requires IV no greater than: ", blockSize, " bytes."));
                        }
                    } else {
                        Logger2.logError("CTR/SIC mode requires ParametersWithIV");
                    }

                    int messageLength;
                    if (aeadBlockCipher.forEncryption) {
                        int outputIndex = aeadBlockCipher.macSize;
                        messageLength = outputIndex + inputOffset;
                        if (truncatedLength < messageLength) {
                            throw new OutputBufferException("Output buffer too short.");
                        }

                        // The tag is computed over the plaintext before any encryption.
                        aeadBlockCipher.calculateMac(inputBuffer, inputOffset, authMac);

                        byte[] encryptedMac = new byte[16];
                        // Counter value 0 encrypts the tag, so the data blocks use the counters
                        // after it.
                        ctr.processBlock(authMac, 0, encryptedMac, 0);
                        int offset = 0;
                        int inputPosition = 0;
                        // Full blocks while more than 16 bytes remain, then a zero-padded last
                        // block of 1 to 16 bytes; for 24 bytes that is one full block, then 8
                        // bytes.
                        while (offset < inputOffset - 16) {
                            ctr.processBlock(inputBuffer, offset, output, inputPosition);
                            inputPosition += 16;
                            offset += 16;
                        }

                        byte[] lastBlock = new byte[16];
                        System.arraycopy(inputBuffer, offset, lastBlock, 0, inputOffset - offset);
                        ctr.processBlock(lastBlock, 0, lastBlock, 0);
                        System.arraycopy(lastBlock, 0, output, inputPosition, inputOffset - offset);
                        // Only the first macSize (4) bytes of the encrypted tag follow the
                        // ciphertext, at offset 24 for this message.
                        System.arraycopy(encryptedMac, 0, output, inputOffset, aeadBlockCipher.macSize);
                    } else {
                        // Reverse path: split off the trailing tag, decrypt it with counter 0,
                        // decrypt the data, recompute the tag over the plaintext and compare by
                        // OR-ing byte differences over all 16 positions without stopping early.
                        int outputIndex = aeadBlockCipher.macSize;
                        if (inputOffset < outputIndex) {
                            throw new CcmException("data too short", (byte) 3);
                        }

                        messageLength = inputOffset - outputIndex;
                        if (truncatedLength < messageLength) {
                            throw new OutputBufferException("Output buffer too short.");
                        }
                        System.arraycopy(inputBuffer, messageLength, authMac, 0, outputIndex);
                        ctr.processBlock(authMac, 0, authMac, 0);

                        for (int zero = aeadBlockCipher.macSize; zero != 16; zero++) {
                            authMac[zero] = 0;
                        }

                        int offset = 0;
                        int inputPosition = 0;
                        while (offset < messageLength - 16) {
                            ctr.processBlock(inputBuffer, offset, output, inputPosition);
                            inputPosition += 16;
                            offset += 16;
                        }

                        byte[] lastBlock = new byte[16];
                        System.arraycopy(inputBuffer, offset, lastBlock, 0, messageLength - offset);
                        ctr.processBlock(lastBlock, 0, lastBlock, 0);
                        System.arraycopy(lastBlock, 0, output, inputPosition, messageLength - offset);

                        byte[] calculatedMac = new byte[16];
                        aeadBlockCipher.calculateMac(output, messageLength, calculatedMac);

                        int difference = 0;
                        for (int i = 0; i != 16; i++) {
                            difference |= authMac[i] ^ calculatedMac[i];
                        }
                        if (difference != 0) {
                            throw new CcmException("mac check in CCM failed", (byte) 3);
                        }
                    }

                    aeadBlockCipher.doFinal.getClass();
                    aeadBlockCipher.plaintextStream.reset();
                    aeadBlockCipher.outputStream.reset();

                    // Trims when the computed length is shorter than the buffer; for encryption
                    // the two are equal.
                    if (messageLength != truncatedLength) {
                        output = Arrays.copyOf(output, messageLength);
                    }

                    // The host's proof is HMAC over localRandom then remoteRandom under the
                    // encryption key, sent with the CCM output as kind 1/27 inside field 3, then
                    // field 32.
                    byte[] authenticationProof = hmacSha256(authEncryptionKey, concat(localRandom, remoteRandom));
                    out.write(encodeCommand(1, buildMessage(
                            encodeBytesField(3, encodeBytesField(32, concat(
                                    encodeBytesField(1, authenticationProof),
                                    encodeBytesField(2, output)
                            ))),
                            1,
                            27
                    ), false));
                    out.flush();
                    // The loop ends at its next check; continue skips the error exits below.
                    authenticated = true;
                    continue;
                }
                // Reached only when no key was set; the session ends without authenticating.
                BackupLogger.info("CCM cipher unitialized.");
                return;
            }
            Logger2.logError("nonce must have length from 7 to 13 octets");
            return;
        }
        statusListener.accept("Waiting for wearable… Start an activity if required.");
        // Encrypted request of kind 8/45 with no payload; after it the loop only listens and
        // answers.
        out.write(encodeCommand(2, buildMessage(null, 8, 45), true));
        out.flush();

        // Runs until close() clears running or a read fails; end of stream throws EOFException out
        // of the method.
        while (running) {
            ByteSlice packet = parsePacket(readFrame(in));
            if (packet.offset == 2 || packet.offset == 3) {
                out.write(buildFrame(new byte[0], 1, packet.length));
                out.flush();
            }
            if (packet.offset != 3) continue;
            byte[] messageData = packet.data;
            // A second payload byte of 2 marks an AES-CTR body, matching encodeCommand's prefix;
            // such bodies are decrypted with authDecryptionKey.
            boolean encrypted = messageData.length > 1 && (messageData[1] & 0xFF) == 2;
            byte[] message = messageData.length < 2
                    ? new byte[0]
                    : Arrays.copyOfRange(messageData, 2, messageData.length);
            if (encrypted) message = aesCtrCrypt(false, authDecryptionKey, message);

            boolean batteryStatus = false;
            try {
                // Kind 8/30 is answered with an encrypted 8/30 update nesting field 10, then 26,
                // with values 3, 2 and 10; a parse failure counts as no match.
                batteryStatus = getVarintField(1, message) == 8 && getVarintField(2, message) == 30;
            } catch (Exception ignored) {
            }
            if (batteryStatus) {
                byte[] runningStatus = encodeVarintField(1, 3);
                byte[] currentActivity = encodeVarintField(2, 2);
                byte[] update = encodeBytesField(10, encodeBytesField(26, concat(runningStatus, currentActivity, encodeVarintField(3, 10))));
                out.write(encodeCommand(2, buildMessage(update, 8, 30), true));
                out.flush();
            }

            int heartRate = -1;
            try {
                // Kind 8/47 carries the reading at field 10, then 39, then varint field 4; a
                // missing level throws and leaves -1.
                if (getVarintField(1, message) == 8 && getVarintField(2, message) == 47) {
                    byte[] measurement = getField(10, message);
                    byte[] heartRateStatus = getField(39, measurement);
                    heartRate = (int) getVarintField(4, heartRateStatus);
                }
            } catch (Exception ignored) {
            }
            // Readings outside 35 to 240, including the -1 default and the 0 returned for a
            // missing field, are dropped.
            if (heartRate >= 35 && heartRate <= 240) heartRateListener.accept(heartRate);
        }
    }

}
