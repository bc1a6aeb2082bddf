/*
 * Serves offline HLS content over a local NanoHTTPD server. Request paths containing ".key" return
 * the stored video's encoded key bytes, and all others are streamed from the first storage root
 * that holds the file. Responses use a binary MIME type.
 */
package fr.tf1.core.lib.hlsdownload;

import fr.tf1.core.lib.datamodel.ItemOfflineVideo;

import java.io.ByteArrayInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileNotFoundException;
import java.io.IOException;
import java.io.InputStream;
import java.util.HashSet;
import java.util.Map;

public class HLSServer extends NanoHTTPD {

    private final String MIME_TYPE = "application/octet-stream";

    public HLSServer(int port) {
        super(port);
    }

    @Override
    public Response serve(String uri, Method method,
                          Map<String, String> headers,
                          Map<String, String> parms,
                          Map<String, String> files) {
        try {

            InputStream is;
            // Any uri containing ".key" takes the key path, whatever else it holds.
            if (!uri.contains(".key")) {
                // Look for the storage root that holds the requested file
                File dir = null;
                HashSet<String> stora = StorageUtils.getStorageSet();
                for (String stor : stora) {
                    try {
                        File tempDir = new File(stor, uri);
                        // A root is skipped when the resolved path leaves it or the file is
                        // missing; e.g. with root /sdcard, uri /../etc/x resolves to /etc/x and is
                        // rejected.
                        if (!isInsideDirectory(new File(stor), tempDir) || !tempDir.exists()) {
                            continue;
                        }
                        dir = new File(stor);
                        break;
                    } catch (Exception e) {
                        continue;
                    }
                }
                if (dir == null) {
                    // When no root matches, the catch below returns null instead of a response.
                    throw new FileNotFoundException(uri);
                }
                File videoFile = new File(dir, uri);
                is = new FileInputStream(videoFile);
            } else {
                // Keys are served from the stored video's encoded key
                String watId = VideoUtils.getDirectoryNameFromUrl(uri).replace(".key", "");

                ItemOfflineVideo tempVideo = VideoUtils.createVideoFromFile(watId);
                // A null video or null key ends in NullPointerException, answered with an empty
                // INTERNAL_ERROR response.
                try {
                    is = new ByteArrayInputStream(tempVideo.getEncodedKey());
                } catch (NullPointerException e) {
                    return new Response(Response.Status.INTERNAL_ERROR, MIME_TYPE, "");
                }
            }
            return new Response(Response.Status.OK, MIME_TYPE, is);
        } catch (FileNotFoundException e) {
            e.printStackTrace();
            return null;
        }

    }

    private static boolean isInsideDirectory(File base, File file) throws IOException {
        String basePath = base.getCanonicalPath();
        String filePath = file.getCanonicalPath();
        // The trailing separator keeps a sibling such as /sdcard2 from matching base /sdcard,
        // while the equals check still accepts the base itself.
        String prefix = basePath.endsWith(File.separator) ? basePath : basePath + File.separator;
        return filePath.equals(basePath) || filePath.startsWith(prefix);
    }

}
