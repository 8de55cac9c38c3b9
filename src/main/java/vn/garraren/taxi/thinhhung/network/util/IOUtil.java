package vn.garraren.taxi.thinhhung.network.util;

import android.util.Log;

import java.io.BufferedInputStream;
import java.io.BufferedReader;
import java.io.ByteArrayOutputStream;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.OutputStream;
import java.io.Reader;
import java.net.Socket;

public class IOUtil {
    /**
     * @param byteStream Current stream
     * @param closeAfterReadComplete Auto close stream after read complete
     * @return String from stream
     */
    public static String readStringWithOutLine(InputStream byteStream, boolean closeAfterReadComplete) {
        if (byteStream == null) {
            return null;
        }

        BufferedInputStream in = null;
        InputStreamReader reader = null;
        BufferedReader buffer = null;
        String respond = null;
        try {
            reader = new InputStreamReader(byteStream, "UTF-8");
            buffer = new BufferedReader(reader);
            StringBuilder out = new StringBuilder();
            String line = null;
            while ((line = buffer.readLine()) != null) {
                out.append(line);
            }
            respond = out.toString();
        } catch (Exception e) {
            Log.e("IOUtil", "ReadString exception: " + e.getMessage());
            respond = null;
        } finally {
            if (closeAfterReadComplete) {
                closeStreamSilently(byteStream, null);
                closeStreamSilently(in, null);
                closeStreamSilently(reader);
                closeStreamSilently(buffer);
            }
        }
        return respond;
    }

    public static String readStringWithLine(InputStream byteStream, boolean closeAfterReadComplete) {
        if (byteStream == null) {
            return null;
        }

        try {
            // The bytes are decoded once at the end, so a character split between two reads stays whole.
            ByteArrayOutputStream out = new ByteArrayOutputStream();
            byte[] b = new byte[1024 * 8];
            for (int n; (n = byteStream.read(b)) != -1; ) {
                out.write(b, 0, n);
            }
            return out.toString();
        } catch (Exception e) {
            Log.e("IOUtil", "ReadString exception: " + e.getMessage());
        } finally {
            if (closeAfterReadComplete) {
                closeStreamSilently(byteStream, null);
            }
        }
        return null;
    }

    /**
     * Close stream without throw exception
     *
     * @param reader Stream need to close
     */
    public static void closeStreamSilently(Reader reader) {
        if (reader == null) {
            return;
        }
        try {
            reader.close();
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Close stream without throw exception
     *
     * @param inStream  Stream need to close
     * @param outStream Stream need to close
     */
    public static void closeStreamSilently(InputStream inStream, OutputStream outStream) {
        if (inStream != null) {
            try {
                inStream.close();
            } catch (Exception e) {
                // ignored; still try to close the output stream
            }
        }
        if (outStream == null) {
            return;
        }
        try {
            outStream.close();
        } catch (Exception e) {
            return;
        }
    }

    /**
     * Close socket silent
     *
     * @param socket Socket need to close
     */
    public static void closeSocketSilently(Socket socket) {
        if (socket == null) {
            return;
        }
        try {
            socket.close();
        } catch (Exception e) {
            return;
        }
    }
}
