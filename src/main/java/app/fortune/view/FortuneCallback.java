package app.fortune.view;

/**
 * The fortune detail's presenter: loads and shows the fortune for one zodiac sign.
 */
public interface FortuneCallback {

    void loadFortune(String sign);
}
