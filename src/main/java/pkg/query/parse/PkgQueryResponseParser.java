/*
 * Turns an encoded server response into per-package results and applies them to pending queries.
 * applyResponse XOR-decodes the bytes to a UTF-8 string. parseResponse reads the top-level "e" and
 * "s" keys into a ParsedResponse, and parsePathItems fills each entry's CacheInnerData with path
 * rules. Entries are matched to queries by position, so the "s" array must follow the iteration
 * order of the query collection.
 */
package pkg.query.parse;

import android.text.TextUtils;

import pkg.query.model.PkgQueryData;
import pkg.query.model.PkgQueryPathItem;
import pkg.query.model.PkgQueryResult;
import pkg.query.parse.PkgQueryCache.CacheInnerData;
import util.codec.ByteCodec;

import java.io.UnsupportedEncodingException;
import java.util.ArrayList;
import java.util.Collection;

import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Response parser and in-memory cache builder.
 */
public final class PkgQueryResponseParser {

    /**
     * Rebuilds innerData.pathItems from the "l" array and returns that array's length, not the
     * number of items kept: three elements with one missing "p" add two items but return 3. An
     * empty array returns 0 and leaves the lists untouched.
     */
    public static int parsePathItems(CacheInnerData innerData, JSONObject itemJson) throws JSONException {
        JSONArray array = itemJson.getJSONArray("l");
        if (array != null && array.length() != 0) {
            ArrayList<PkgQueryPathItem> arrayList = innerData.pathItems;
            // A missing or empty list gets a new one shared with pathItems2. A non-empty list is
            // cleared and reused, leaving pathItems2 as it was.
            if (arrayList == null || arrayList.isEmpty()) {
                ArrayList<PkgQueryPathItem> arrayList2 = new ArrayList<>(array.length());
                innerData.pathItems = arrayList2;
                innerData.pathItems2 = arrayList2;
            } else {
                innerData.pathItems.clear();
            }
            // Keys "o", "t", "p", "i" and "a" are read with get methods and throw when absent,
            // which skips only that element. The optInt keys default to 0.
            for (int i = 0, length = array.length(); i < length; i++) {
                PkgQueryPathItem pkgQueryPathItem = new PkgQueryPathItem();
                try {
                    JSONObject optJSONObject = array.optJSONObject(i);
                    pkgQueryPathItem.privacyType = optJSONObject.optInt("v");
                    pkgQueryPathItem.cleanOperation = optJSONObject.getInt("o");
                    pkgQueryPathItem.cleanTime = optJSONObject.optInt("c");
                    pkgQueryPathItem.cleanType = optJSONObject.getInt("t");
                    pkgQueryPathItem.pathString = optJSONObject.getString("p");
                    pkgQueryPathItem.contentType = optJSONObject.optInt("f");
                    // oriPathString keeps the path exactly as received.
                    pkgQueryPathItem.oriPathString = pkgQueryPathItem.pathString;
                    pkgQueryPathItem.signId = optJSONObject.getString("i");
                    pkgQueryPathItem.cleanMediaFlag = optJSONObject.optInt("m");
                    pkgQueryPathItem.needCheck = optJSONObject.optInt("k");
                    pkgQueryPathItem.pathType = optJSONObject.getInt("a");
                    pkgQueryPathItem.testFlag = optJSONObject.optInt("g");
                    innerData.pathItems.add(pkgQueryPathItem);
                } catch (JSONException e) {
                }
            }
        }
        return array == null ? 0 : array.length();
    }

    /**
     * Parses the decoded JSON. errorCode ends as -1 for empty or malformed input, -2 when "e" is
     * present without a readable "s", and 0 whenever "s" was read, even alongside "e". entries
     * stays null unless errorCode is 0.
     */
    public static ParsedResponse parseResponse(String pkgQueryRespString) {
        ParsedResponse parsedResponse = new ParsedResponse();
        parsedResponse.errorCode = -1;
        if (!TextUtils.isEmpty(pkgQueryRespString)) {
            try {
                JSONObject jSONObject = new JSONObject(pkgQueryRespString);
                if (jSONObject.has("e")) {
                    parsedResponse.errorCode = -2;
                    parsedResponse.errorMessage = jSONObject.getString("e");
                }
                if (jSONObject.has("s")) {
                    JSONArray jSONArray = jSONObject.getJSONArray("s");
                    if (jSONArray != null) {
                        int length = jSONArray.length();
                        ArrayList<ResponseEntry> arrayList = new ArrayList<>(length);
                        for (int i = 0; i < length; i++) {
                            ResponseEntry responseEntry = new ResponseEntry();
                            responseEntry.result = new PkgQueryResult();
                            responseEntry.innerData = new CacheInnerData();
                            if (jSONArray != null) {
                                try {
                                    JSONObject jSONObject2 = jSONArray.getJSONObject(i);
                                    // A pkgId of 0 means no rules for this package: queryResult
                                    // becomes 1 and the remaining keys are not read.
                                    if (jSONObject2.has("i")) {
                                        responseEntry.result.pkgId = jSONObject2.getInt("i");
                                        if (responseEntry.result.pkgId == 0) {
                                            responseEntry.result.queryResult = 1;
                                            // the entry is still added by the finally block
                                            continue;
                                        }
                                    }
                                    if (jSONObject2.has("g")) {
                                        responseEntry.result.sysFlag = jSONObject2.getInt("g");
                                    }
                                    int parsePathItems = 0;
                                    if (jSONObject2.has("l")) {
                                        parsePathItems = 0 + parsePathItems(responseEntry.innerData, jSONObject2);
                                    }
                                    // queryResult is 3 when the "l" array had any elements, and 1
                                    // otherwise, including when "l" is absent.
                                    responseEntry.result.queryResult = parsePathItems > 0 ? 3 : 1;
                                } catch (JSONException e) {
                                    // A malformed element still yields an entry, with a null
                                    // result, so later entries keep their positions.
                                    responseEntry.result = null;
                                } finally {
                                    // Appending every entry keeps entries index-aligned with the
                                    // "s" array.
                                    arrayList.add(responseEntry);
                                }
                            }
                        }
                        parsedResponse.entries = arrayList;
                        parsedResponse.errorCode = 0;
                    }
                }
            } catch (JSONException e2) {
                e2.printStackTrace();
            }
        }
        return parsedResponse;
    }

    /**
     * XORs the whole array with key through ByteCodec, then decodes that same array as UTF-8, so
     * the XOR result must land in original. A null input gives null.
     */
    public static String decodeToString(byte[] original, byte[] key) {
        if (original == null) {
            return null;
        }
        ByteCodec.xorInPlace(original, 0, original.length, key);
        try {
            return new String(original, "utf-8");
        } catch (UnsupportedEncodingException e) {
            e.printStackTrace();
            return null;
        }
    }

    /**
     * Decodes and parses content, then walks the query collection and the parsed entries in step
     * by position. Returns false only for a null collection, and each query's outcome goes into
     * its errorCode. A response with no entries passes its own code to every query. A query with
     * no entry at its position gets -110, and a query whose entry was applied gets 0.
     */
    public static boolean applyResponse(byte[] content, byte[] key, Collection<PkgQueryData> collection) {
        ParsedResponse parsedResponse = parseResponse(decodeToString(content, key));
        if (collection == null) {
            return false;
        }
        ArrayList<ResponseEntry> arrayList = parsedResponse.entries;
        int i = 0;
        for (PkgQueryData next : collection) {
            if (parsedResponse == null) {
                next.errorCode = -100;
            } else if (parsedResponse.entries == null) {
                next.errorCode = parsedResponse.errorCode != 0 ? parsedResponse.errorCode : -101;
            } else {
                // With three queries and two entries, the third query gets errorCode -110.
                ResponseEntry responseEntry = i < arrayList.size() ? arrayList.get(i) : null;
                if (responseEntry == null) {
                    next.errorCode = -110;
                } else {
                    // errorCode 0 is set even when the entry's result is null after a malformed
                    // element.
                    next.errorCode = 0;
                    next.result = responseEntry.result;
                    CacheInnerData cacheInnerData = responseEntry.innerData;
                    // Keeps the query's package hash on the new cache record, so next.innerData
                    // must already be non-null here.
                    cacheInnerData.pkgNameMd5 = next.innerData.pkgNameMd5;
                    next.innerData = cacheInnerData;
                    next.resultExpired = false;
                    next.resultIntegrity = true;
                    // resultSource changes from its default 0 to 1 for results applied here.
                    next.resultSource = 1;
                }
            }
            i++;
        }
        return true;
    }

    /**
     * errorMessage holds the "e" text when the response has one.
     */
    public static final class ParsedResponse {
        public int errorCode;
        public ArrayList<ResponseEntry> entries;
        public String errorMessage;
    }

    public static final class ResponseEntry {
        public CacheInnerData innerData;
        public PkgQueryResult result;
    }

}
