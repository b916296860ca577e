/*
 * Mutable pair of a news code and a date string, both given at construction and replaceable
 * through the setters.
 */
package press.laurier.app.list.model;

public class ReadArticle {
    public String getDate() {
        return date;
    }
    private String newsCode, date;
    public ReadArticle(String newsCode, String date) {
        this.newsCode = newsCode;
        this.date = date;
    }

    public String getNewsCode() {
        return newsCode;
    }

    public void setDate(String date) {
        this.date = date;
    }

    public void setNewsCode(String newsCode) {
        this.newsCode = newsCode;
    }
}
