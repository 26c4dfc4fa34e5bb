/*
 * Serializable wrapper for a list of heading-and-link pairs, each held by the nested Topics class.
 */
package com.cyriro.models;

import java.io.Serializable;
import java.util.List;

public class ImportantLinks implements Serializable {
    /**
     * Null until set; the getter returns this list as is.
     */
    private List<Topics> importanttopic;

    public List<Topics> getImportanttopic() {
        return importanttopic;
    }

    public static class Topics {
        private String link, heading;

        public String getHeading() {
            return heading;
        }

        public String getLink() {
            return link;
        }
    }
}
