/*
 * Stand-in for com.algolia.search.saas.Query of the Algolia Android client v3, which Maven Central does
 * not serve. It is a stand-in: the search parameters that the app sets, kept by name and turned by
 * build() into the URL-encoded parameter string that the search REST API takes.
 */
package com.algolia.search.saas;

import org.json.JSONArray;

import java.io.UnsupportedEncodingException;
import java.net.URLEncoder;
import java.util.Map;
import java.util.TreeMap;

public class Query {

    /** Values of the typoTolerance parameter. */
    public enum TypoTolerance {
        TRUE("true"), FALSE("false"), MIN("min"), STRICT("strict");

        private final String raw;

        TypoTolerance(String raw) {
            this.raw = raw;
        }

        @Override
        public String toString() {
            return raw;
        }
    }

    /** Values of the removeWordsIfNoResults parameter. */
    public enum RemoveWordsIfNoResults {
        LAST_WORDS("lastWords"), FIRST_WORDS("firstWords"), ALL_OPTIONAL("allOptional"), NONE("none");

        private final String raw;

        RemoveWordsIfNoResults(String raw) {
            this.raw = raw;
        }

        @Override
        public String toString() {
            return raw;
        }
    }

    private final Map<String, String> parameters = new TreeMap<>();

    /** Sets a parameter by name; a null value removes it. */
    public Query set(String name, Object value) {
        if (value == null) {
            parameters.remove(name);
        } else {
            parameters.put(name, value.toString());
        }
        return this;
    }

    public Query setQuery(String query) {
        return set("query", query);
    }

    public Query setPage(Integer page) {
        return set("page", page);
    }

    public Query setHitsPerPage(Integer hitsPerPage) {
        return set("hitsPerPage", hitsPerPage);
    }

    public Query setFacets(String... facets) {
        return set("facets", jsonArray(facets));
    }

    public Query setFilters(String filters) {
        return set("filters", filters);
    }

    public Query setAnalyticsTags(String... tags) {
        return set("analyticsTags", jsonArray(tags));
    }

    public Query setClickAnalytics(Boolean enabled) {
        return set("clickAnalytics", enabled);
    }

    public Query setEnableRules(Boolean enabled) {
        return set("enableRules", enabled);
    }

    public Query setRestrictSearchableAttributes(String... attributes) {
        return set("restrictSearchableAttributes", jsonArray(attributes));
    }

    public Query setTypoTolerance(TypoTolerance typoTolerance) {
        return set("typoTolerance", typoTolerance);
    }

    public Query setRemoveWordsIfNoResults(RemoveWordsIfNoResults type) {
        return set("removeWordsIfNoResults", type);
    }

    /** The parameters as name=value pairs, URL-encoded and joined with '&'. */
    public String build() {
        StringBuilder sb = new StringBuilder();
        for (Map.Entry<String, String> entry : parameters.entrySet()) {
            if (sb.length() > 0) {
                sb.append('&');
            }
            sb.append(encode(entry.getKey())).append('=').append(encode(entry.getValue()));
        }
        return sb.toString();
    }

    @Override
    public String toString() {
        return "Query{" + build() + "}";
    }

    private static String jsonArray(String[] values) {
        if (values == null) {
            return null;
        }
        JSONArray array = new JSONArray();
        for (String value : values) {
            array.put(value);
        }
        return array.toString();
    }

    private static String encode(String value) {
        try {
            return URLEncoder.encode(value, "UTF-8").replace("+", "%20");
        } catch (UnsupportedEncodingException e) {
            throw new IllegalStateException(e);
        }
    }
}
