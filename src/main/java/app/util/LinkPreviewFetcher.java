/*
 * Fetches the page for the first URL found in a piece of text and builds a LinkPreview with its
 * title, description, image, site name, URL and host. load stores the listener, resets the
 * preview, cancels any earlier task and runs a new PreviewTask. The task calls the listener before
 * and after its background work. In the background, fetchInBackground extracts URLs, downloads the
 * page, keeps the head section and reads meta tags into the preview. The preview, task and
 * listener fields are shared between the calling thread and the background work.
 */
package app.util;

import android.os.AsyncTask;
import android.text.TextUtils;

import com.evdedex.infra.R;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.ThreadPoolExecutor;
import java.util.concurrent.TimeUnit;

import app.config.Config;
import logging.Logger;

public class LinkPreviewFetcher {

    private static final String TAG = "q";

    public void load(PreviewListener listener, String linkText) {
        this.listener = listener;
        preview = new LinkPreview();

        // A cancelled AsyncTask gets onCancelled instead of onPostExecute, so only the newest task
        // reports to the listener.
        if (task != null) {
            task.cancel(true);
            task = null;
        }

        task = new PreviewTask();

        // Each call builds a new executor, but all of them draw from this instance's workQueue.
        // Idle threads, core ones included, end after 2 seconds.
        ThreadPoolExecutor executor = new ThreadPoolExecutor(CORE_POOL_SIZE, MAX_POOL_SIZE, 2, KEEP_ALIVE_UNIT, workQueue);
        executor.allowCoreThreadTimeOut(true);
        task.executeOnExecutor(executor, linkText);

    }

    /***
     * Utility methods
     */

    /**
     * extracts urls from a string of text
     */
    private ArrayList<String> extractUrls(String text, int maxMatches) {
        ArrayList<String> matches = new ArrayList<String>();

        if (text == null) {
            Logger.warning(TAG, "matches: given text is null");
            return matches;
        }

        String chars = "\u200B"; //Zero-width space.
        String enc = "\u200C"; //	ZERO WIDTH NON-JOINER	&#x200C;	&zwnj;
        String zeroWidthNonJoiner = "\u200C";
        String zeroWidthNoBreakSpace2 = "\uFEFF";
        // Zero-width characters are not matched by \s, so they are removed before splitting;
        // otherwise they would stay inside tokens.
        text = text.replaceAll(chars, "");
        text = text.replaceAll(enc, "");
        text = text.replaceAll(zeroWidthNonJoiner, "");
        text = text.replaceAll(zeroWidthNoBreakSpace2, ""); //for &zwnbsp;


        String[] parts = text.split("\\s+");

        for (String part : parts) {
            if (part.startsWith(WWW_PREFIX)) {
                part = HTTPS_PREFIX + part;
            }

            try {
                URL p = new URL(part);
                matches.add(p.toString());
            } catch (Exception e) {
                Logger.error(TAG, "ERROR: " + e);
            }

            if (maxMatches == 1 && matches.size() > 0) {
                // if exactly one match found - stop searching
                break;
            }
        }

        return matches;

    }

    /**
     * "text/html; charset=ISO-8859-1" gives "ISO-8859-1". If several charset parameters appear,
     * the last one wins. A null or empty header, or one with no charset, gives "UTF-8".
     */
    private String parseCharset(String contentType) {

        String charset = "";

        if (!TextUtils.isEmpty(contentType)) {
            for (String param : contentType.split(";")) {
                param = param.trim();
                if (param.toLowerCase().startsWith("charset=")) {
                    charset = param.substring("charset=".length());
                }
            }
        }

        if ("".equals(charset)) {
            charset = "UTF-8";

        }

        return charset;

    }

    public void fetchInBackground(String[] urls) {

        // Only the first string is read. All URLs in it are collected, but only the first is
        // fetched.
        ArrayList<String> links = extractUrls(urls[0], 0);

        LinkPreview preview = this.preview;
        if (preview == null) {
            preview = this.preview = new LinkPreview();
        }

        // With no URL in the text, nothing is fetched and the host block at the end is skipped.
        if (links.size() <= 0) {
            preview.setInputUrl("");
        } else {
            preview.setInputUrl(normalizeText(links.get(0)));

            StringBuilder builder = new StringBuilder();
            HttpURLConnection urlConnection = null;

            try {
                URL url = new URL(preview.getInputUrl());
                urlConnection = (HttpURLConnection) url.openConnection();

                final int connectionTimeout = 1500;
                urlConnection.setConnectTimeout(connectionTimeout);

                urlConnection.setRequestProperty("User-Agent", "Mozilla");
                // Reading the content type makes the connection, so the charset comes from the
                // response header before the body is read.
                String charset = parseCharset(urlConnection.getContentType());

                BufferedReader bufferedReader = new BufferedReader(new InputStreamReader(urlConnection.getInputStream(), charset));
                String line;
                // readLine drops line endings, so lines are joined with nothing between them.
                while ((line = bufferedReader.readLine()) != null) {
                    builder.append(line);
                }
                bufferedReader.close();
                // An empty body is treated as a failure and ends up in the catch block below.
                if (TextUtils.isEmpty(builder)) {
                    throw new IOException("the url is empty");
                }

                // When a <head> tag exists, only the text from it through the last </head>, or to
                // the end when there is none, is kept. The 7 is the length of "</head>".
                if (builder.indexOf("<head>") == -1) {
                    preview.setHtml(normalizeText(builder.toString()));
                } else {

                    int headEnd = builder.lastIndexOf("</head>");
                    preview.setHtml(normalizeText(builder.substring(
                            builder.indexOf("<head>"),
                            headEnd == -1 ? builder.length() : (headEnd + 7))));
                }

                // parseMetadata fills all five keys with "" by default, so these lookups and the
                // equals calls below never see null.
                HashMap<String, String> metadata = parseMetadata(preview.getHtml());
                preview.setMetadata(metadata);
                preview.setTitle(metadata.get(META_TAG_TITLE));
                preview.setDescription(metadata.get(META_TAG_DESCRIPTION));
                preview.setSiteName(metadata.get(META_TAG_SITE_NAME));

                // When no meta title was found, the text of the page's title element (regex group
                // 2) is used instead.
                if (preview.getTitle().equals("")) {
                    String titleRegex = "<title(.*?)>(.*?)</title>";
                    String matches = RegexUtils.findFirst(preview.getHtml(), titleRegex, 2);

                    if (!matches.equals("")) {
                        preview.setTitle(matches);
                    }
                }

                preview.setDescription(preview.getDescription().replaceAll("<script(.*?)>(.*?)</script>", ""));

                // The image is set only when one was found; otherwise the preview keeps whatever
                // image it already had.
                if (!metadata.get(META_TAG_IMAGE).equals("")) {
                    preview.setImage(metadata.get(META_TAG_IMAGE));
                }


                preview.setSuccess(true);

            } catch (Exception error) {
                preview.setSuccess(false);
                preview.setUrl("");
                preview.setHtml("");
                Logger.warning(TAG, "url error: " + error);
            } finally {
                if (urlConnection != null) {
                    urlConnection.disconnect();
                }
            }
        }

        if (!TextUtils.isEmpty(preview.getInputUrl())) {
            String[] urlParts = preview.getInputUrl().split("&");
            preview.setUrl(urlParts[0]);
            preview.setHost(extractHost(preview.getInputUrl()));
            preview.setDescription(preview.getDescription());
            preview.setSiteName(preview.getSiteName());
        }
    }

    private String extractHost(String url) {
        String host = "";

        if (url.startsWith(HTTP_PREFIX)) {
            url = url.substring(7);
        } else if (url.startsWith(HTTPS_PREFIX)) {
            url = url.substring(8);
        }

        for (int i = 0, l = url.length(); i < l; i++) {
            if (url.charAt(i) == '/')
                break;
            host += url.charAt(i);
        }

        return host;
    }

    private LinkPreview preview;
    private PreviewTask task;
    private PreviewListener listener;

    private final String HTTP_PREFIX = "http://";
    private final String HTTPS_PREFIX = "https://";
    private final String WWW_PREFIX = "www.";

    private static final String META_TAG_URL = "url";
    private static final String META_TAG_TITLE = "title";
    private static final String META_TAG_DESCRIPTION = "description";
    private static final String META_TAG_IMAGE = "image";
    private static final String META_TAG_SITE_NAME = "site_name";

    /**
     * Reads group 1 of each <meta ...> tag and matches attributes case-insensitively. When the
     * config flag is on, name="..." tags are checked first; og property tags are always checked. A
     * later matching tag replaces an earlier value, but empty content never replaces anything.
     */
    private HashMap<String, String> parseMetadata(String html) {
        HashMap<String, String> metadata = new HashMap<String, String>();
        metadata.put(META_TAG_URL, "");
        metadata.put(META_TAG_TITLE, "");
        metadata.put(META_TAG_DESCRIPTION, "");
        metadata.put(META_TAG_IMAGE, "");
        metadata.put(META_TAG_SITE_NAME, "");

        String[] TagsMetaContents = RegexUtils.findAll(html, "<meta(.*?)>", 1);
        String lowerCaseTag;
        for (String allContents : TagsMetaContents) {
            lowerCaseTag = allContents.toLowerCase();

            // A matching name tag is also checked against the og tags below
            if (Config.getBoolean(R.bool.link_preview_to_use_more_than_og_tags)) {
                if (lowerCaseTag.contains("name=\"url\"") || lowerCaseTag.contains("name='url'")) {
                    putIfNotEmpty(metadata, META_TAG_URL, extractContent(allContents));
                } else if (lowerCaseTag.contains("name=\"title\"") || lowerCaseTag.contains("name='title'")) {
                    putIfNotEmpty(metadata, META_TAG_TITLE, extractContent(allContents));
                } else if (lowerCaseTag.contains("name=\"description\"") || lowerCaseTag.contains("name='description'")) {
                    putIfNotEmpty(metadata, META_TAG_DESCRIPTION, extractContent(allContents));
                } else if (lowerCaseTag.contains("name=\"image\"") || lowerCaseTag.contains("name='image'")) {
                    putIfNotEmpty(metadata, META_TAG_IMAGE, extractContent(allContents));
                } else if (lowerCaseTag.contains("name=\"site_name\"") || lowerCaseTag.contains("name='site_name'")) {
                    putIfNotEmpty(metadata, META_TAG_SITE_NAME, extractContent(allContents));
                }
            }

            if (lowerCaseTag.contains("property=\"og:url\"") || lowerCaseTag.contains("property='og:url'")) {
                putIfNotEmpty(metadata, META_TAG_URL, extractContent(allContents));
                continue;
            }
            if (lowerCaseTag.contains("property=\"og:title\"") || lowerCaseTag.contains("property='og:title'")) {
                putIfNotEmpty(metadata, META_TAG_TITLE, extractContent(allContents));
                continue;
            }
            if (lowerCaseTag.contains("property=\"og:description\"") || lowerCaseTag.contains("property='og:description'")) {
                putIfNotEmpty(metadata, META_TAG_DESCRIPTION, extractContent(allContents));
                continue;
            }
            if (lowerCaseTag.contains("property=\"og:image\"") || lowerCaseTag.contains("property='og:image'")) {
                putIfNotEmpty(metadata, META_TAG_IMAGE, extractContent(allContents));
                continue;
            }
            if (lowerCaseTag.contains("property=\"og:site_name\"") || lowerCaseTag.contains("property='og:site_name'")) {
                putIfNotEmpty(metadata, META_TAG_SITE_NAME, extractContent(allContents));
            }
        }

        return metadata;
    }

    private String extractContent(String allContents) {
        // Only a double-quoted content attribute in exactly this lower-case form is matched.
        return RegexUtils.findFirst(allContents, "content=\"(.*?)\"", 1);
    }

    private void putIfNotEmpty(HashMap<String, String> map, final String key, final String val) {
        if (val != null && val.length() > 0) {
            map.put(key, val);
        }
    }

    /**
     * "  a\n b " becomes "a b". Null or empty input gives "".
     */
    static String normalizeText(String str) {
        if (TextUtils.isEmpty(str)) {
            return "";
        }
        return str.replaceAll("\\s+", " ") // Replaces multiple spaces with a single one
                .replace("\n", " ")
                .replace("\r", " ")
                .trim();
    }

    /**
     * Preview background task
     */
    public class PreviewTask extends AsyncTask<String, Void, Void> {
        PreviewTask() {}

        @Override
        protected Void doInBackground(String... urls) {
            fetchInBackground(urls);

            return null;
        }

        @Override
        protected void onPostExecute(Void res) {
            // Runs on the main thread once fetchInBackground returns, handing over the shared
            // preview object.
            if (listener != null) {
                listener.onPreviewFinished(preview, isFailed());
            }

            super.onPostExecute(res);
        }

        public boolean isFailed() {
            // Failure means the fetch was unsuccessful and no HTML is left. Every exception path
            // clears the HTML, so any exception gives true.
            return !preview.isSuccess() && normalizeText(preview.getHtml()).equals("");
        }

        @Override
        protected void onPreExecute() {
            if (listener != null) {
                listener.onPreviewStart();
            }

            super.onPreExecute();
        }
    }

    /**
     * The background task thread pool.
     */
    private static final int CPU_COUNT = Runtime.getRuntime().availableProcessors();
    /**
     * With 8 processors, the core size is max(2, min(7, 4)) = 4 and the maximum is 17; with 1
     * processor, they are 2 and 3. The queue is unbounded, so extra tasks wait in it rather than
     * adding threads beyond the core size.
     */
    private static final int CORE_POOL_SIZE = Math.max(2, Math.min(CPU_COUNT - 1, 4));
    private static final int MAX_POOL_SIZE = CPU_COUNT * 2 + 1;
    private static final TimeUnit KEEP_ALIVE_UNIT = TimeUnit.SECONDS;
    /**
     * This queue belongs to the instance, so every executor created by load on this fetcher shares
     * it.
     */
    private final BlockingQueue<Runnable> workQueue = new LinkedBlockingQueue<Runnable>();

}
