/*
 * Contract for turning one JSON object into a ParsedItem with the help of a ParseContext;
 * malformed or missing JSON values surface as JSONException.
 */
package app.json;

import app.parsed.ParsedItem;
import app.util2.ParseContext;

import org.json.JSONException;
import org.json.JSONObject;

public interface JsonItemParser {
    ParsedItem parse(final ParseContext parseContext, final JSONObject jsonObject) throws JSONException;
}
