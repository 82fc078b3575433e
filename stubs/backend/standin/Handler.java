// Stand-in for the app's backend server, which can't be had here: one endpoint of it.
package standin;

/**
 * Answers one "Controller/action". The result becomes the envelope's data (Gson turns it into
 * JSON; a JsonElement goes as it is); throwing ApiError gives the error envelope instead.
 */
@FunctionalInterface
public interface Handler {
    Object handle(Req r) throws ApiError;
}
