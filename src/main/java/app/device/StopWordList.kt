/*
 * Holds a fixed list of words for "stop" in many languages, converted to lowercase once when the
 * object is initialized. The list keeps its entries in order and keeps repeats, so "Parar" appears
 * twice. Callers that compare against it need to lowercase their own text the same way for the
 * entries to match.
 */
package app.device

import java.util.Locale

object StopWordList {

    /**
     * Returns the same list instance as the stopWords field, not a copy.
     */
    fun getStopWords(): List<String> {
        return stopWords
    }

    /**
     * Lowercasing with Locale.ENGLISH gives the same result on every device, e.g. "Ihinto" becomes
     * "ihinto" even when the default locale is Turkish.
     */
    @JvmField
    val stopWords = listOf(
        "Stop",
        "Atura",
        "\u062a\u0648\u0642\u0641",
        "停止",
        "შეწყვეტა",
        "ਬੰਦ ਕਰੋ",
        "நிறுத்து",
        "Stopp",
        "\u0421\u043f\u044b\u043d\u0456\u0446\u044c",
        "Beenden",
        "\u0930\u094b\u0915\u094d\u0928\u0941\u0939\u094b\u0938\u094d",
        "ఆపండి",
        "Спиране",
        "หยุด",
        "Lopeta",
        "बंद करें",
        "නවත්වන්න",
        "Dừng",
        "Тоқтату",
        "Сопри",
        "Zastaviť",
        "Припинити",
        "Διακοπή",
        "Deter",
        "\u0d28\u0d3f\u0d30\u0d4d\u200d\u0d24\u0d4d\u0d24\u0d41\u0d15",
        "Stoppen",
        "Zatrzymaj",
        "Ustavitev",
        "Ihinto",
        "አቁም",
        "ឈប់",
        "থামান",
        "Berhenti",
        "ನಿಲ್ಲಿಸಿ",
        "Зогсоох",
        "중지",
        "ຢຸດ",
        "Opriți",
        "Ndalo",
        "إيقاف",
        "Arrêter",
        "Zaustavi",
        "थांबा",
        "\u0417\u0430\u0443\u0441\u0442\u0430\u0432\u0438",
        "Durdur",
        "روکیں",
        "Zaustavljanje",
        "Zastavit",
        "Detener",
        "Stöðva",
        "Lõpeta",
        "Interrompi",
        "Sustabdyti",
        "Parar",
        "Gelditu",
        "રોકો",
        "Leállítás",
        "Остановить",
        "Misa",
        "Apturēt",
        "Stoppa",
        "הפסקה",
        "Simamisha",
        "Կանգնեցնել",
        "Токтотуу",
        "ရပ်ရန်",
        "Dayand\u0131r\u0131n",
        "To‘xtatish",
        "Parar",
    ).map { it.lowercase(Locale.ENGLISH) }
}
