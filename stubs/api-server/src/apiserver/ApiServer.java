package apiserver;

import com.fasterxml.jackson.databind.JsonNode;
import com.fasterxml.jackson.databind.ObjectMapper;
import com.fasterxml.jackson.databind.node.ArrayNode;
import com.fasterxml.jackson.databind.node.ObjectNode;
import com.sun.net.httpserver.HttpExchange;
import com.sun.net.httpserver.HttpServer;

import org.w3c.dom.Document;
import org.w3c.dom.Element;
import org.w3c.dom.NodeList;

import java.awt.Color;
import java.awt.image.BufferedImage;
import java.io.ByteArrayInputStream;
import java.io.ByteArrayOutputStream;
import java.io.File;
import java.io.IOException;
import java.io.OutputStream;
import java.net.InetAddress;
import java.net.InetSocketAddress;
import java.net.URLDecoder;
import java.nio.charset.StandardCharsets;
import java.text.NumberFormat;
import java.time.Instant;
import java.time.LocalDate;
import java.time.format.DateTimeFormatter;
import java.time.temporal.ChronoUnit;
import java.util.ArrayList;
import java.util.Arrays;
import java.util.Currency;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.LinkedHashSet;
import java.util.List;
import java.util.Locale;
import java.util.Map;
import java.util.Set;
import java.util.concurrent.atomic.AtomicLong;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

import javax.imageio.ImageIO;
import javax.xml.parsers.DocumentBuilderFactory;

/**
 * Stand-in for the app's travel API server (stubs/api-server): a small HTTP server on a loopback
 * port that answers the paths the app's data layer calls (Configuration's SPOOFER paths, version
 * "/v1"), in the JSON the app parses. It computes every answer from the request and its data file
 * (data.json: hotels, cars, accounts, discount codes, deal segments, points of interest): a search
 * filters by place and prices the stay for the dates and rooms asked, a booking is stored and then
 * listed in trips and trip details, a cancellation changes that trip, a login checks the stored
 * account. It also stands in for the car insurance partner (/es-api: an agency token, then a quote
 * address built from the traveler and rental posted), and serves a plain page for each web path (/web/...) the
 * in-app browser opens and a plain picture of one colour for each hotel and room photo its data lists (/images/...). Any other path gets a 404 with an API error body. Run: java apiserver.ApiServer [port] [data.json].
 */
public class ApiServer {

    private static final ObjectMapper JSON = new ObjectMapper();
    private static final DateTimeFormatter DAY = DateTimeFormatter.ISO_LOCAL_DATE;

    private final JsonNode data;
    private final HttpServer server;
    private final AtomicLong nextItinerary = new AtomicLong(7000001);
    /** A hotel or car search's id, which its user history entry carries: a favorite of a hotel search's results is added by it. */
    private final AtomicLong nextSearch = new AtomicLong(5000001);
    /** A favorite's id: never one given out before, so that no two favorites, kept or new, share one. */
    private final AtomicLong nextFavorite = new AtomicLong(1);
    private final List<ObjectNode> bookings = new ArrayList<>();
    private final List<ObjectNode> accounts = new ArrayList<>();
    /** The last customer id given out: a new account takes the next, never the id of an account held or deleted. */
    private long lastCustomerId = 90000;
    private final Map<String, ArrayNode> subscriptions = new HashMap<>();
    private final Map<String, Boolean> privacyOptOut = new HashMap<>();
    private final List<ObjectNode> history = new ArrayList<>();
    /**
     * The nights, rooms, first night (its epoch day), adults and children of each hotel's last search: its details are
     * priced and it is booked for that stay and party, as a car's for its rental.
     */
    private final Map<String, int[]> hotelStays = new HashMap<>();
    /** The end of the result id of a hotel's opaque offer, after the hotel's own id. */
    private static final String OPAQUE_OFFER = "-opaque";
    /** Between a hotel's result id and the number of one of its bed types, in the result id that books that bed. */
    private static final String BED_OFFER = "-bed-";
    /** The one room type of every hotel of the data file. */
    private static final String STANDARD_ROOM = "Standard room";
    /** The hotel's result id and the bed type of each bed's result id that its details gave: a booking by it reserves that bed. */
    private final Map<String, ObjectNode> bedOffers = new HashMap<>();
    /** The query of each marketing (usher) post: the app's attribution parameters. */
    private final List<Map<String, String>> marketingPosts = new ArrayList<>();
    /**
     * Extend-my-stay quotes by their result code: the hotel, the added nights or room, and the stay's bed (or room) and
     * the party asked for, booked like a hotel result.
     */
    private final Map<String, ObjectNode> extensions = new HashMap<>();
    /** The criteria of the last car search that listed each car, by result id: details and booking rent it then. */
    private final Map<String, ObjectNode> carCriteria = new HashMap<>();

    public ApiServer(int port, File dataFile) throws IOException {
        data = JSON.readTree(dataFile);
        for (JsonNode account : data.path("accounts")) {
            accounts.add((ObjectNode) account.deepCopy());
            lastCustomerId = Math.max(lastCustomerId, account.path("customerId").asLong());
        }
        server = HttpServer.create(new InetSocketAddress(InetAddress.getLoopbackAddress(), port), 0);
        server.createContext("/", this::handle);
    }

    public static ApiServer start(int port) throws IOException {
        ApiServer apiServer = new ApiServer(port, new File("stubs/api-server/data.json"));
        apiServer.server.start();
        return apiServer;
    }

    /** The port the server listens on; start(0) takes a free one. */
    public int port() {
        return server.getAddress().getPort();
    }

    public void stop() {
        server.stop(0);
    }

    public static void main(String[] args) throws IOException {
        int port = args.length > 0 ? Integer.parseInt(args[0]) : 18089;
        File dataFile = new File(args.length > 1 ? args[1] : "stubs/api-server/data.json");
        new ApiServer(port, dataFile).server.start();
        System.out.println("API stand-in listening on 127.0.0.1:" + port);
    }

    private void handle(HttpExchange exchange) throws IOException {
        String method = exchange.getRequestMethod();
        String path = exchange.getRequestURI().getPath().replaceFirst("^/v1", "");
        Map<String, String> query = query(exchange.getRequestURI().getRawQuery());
        String body = new String(exchange.getRequestBody().readAllBytes(), StandardCharsets.UTF_8);
        String token = bearer(exchange.getRequestHeaders().getFirst("Authorization"));
        Matcher m;
        byte[] picture;
        try {
            synchronized (this) {
                if (path.matches("/hotel/(search|deeplink-search)")) {
                    send(exchange, 200, inCurrency(hotelSearch(parse(body), exchange.getRequestHeaders().getFirst("Opacity")), body));
                } else if (path.matches("/hotel/details/(retail|opaque)")) {
                    // the path names the opacity; the hotel is the request's ResultID, and a link's discount code may come with it
                    send(exchange, 200, inCurrency(hotelDetails(parse(body), path.endsWith("retail") ? "retail" : "opaque"), body));
                } else if (path.equals("/car/search")) {
                    send(exchange, 200, inCurrency(carSearch(parse(body)), body));
                } else if ((m = match("/(hotel|car)/booking", path)) != null) {
                    send(exchange, 200, booking(m.group(1), parse(body), token));
                } else if ((m = match("/account/(?:secure/)?([^/]+)/trips", path)) != null) {
                    send(exchange, 200, trips(m.group(1), query));
                } else if (path.equals("/account/trip-details")) {
                    send(exchange, 200, tripDetails(text(parse(body), "ItineraryNumber")));
                } else if (path.startsWith("/cancellation") && method.equals("POST")) {
                    send(exchange, 200, cancel(parse(body)));
                } else if (path.startsWith("/cancellation")) {
                    send(exchange, 200, cancellationsRequested(token, path.replaceFirst("^/cancellation/?", "")));
                } else if ((m = match("/car/([^/]+)/retail-cancellation", path)) != null) {
                    send(exchange, 200, cancelItinerary(m.group(1)));
                } else if (path.equals("/account/login")) {
                    send(exchange, 200, login(parse(body)));
                } else if (path.equals("/account/create")) {
                    send(exchange, 200, createAccount(parse(body)));
                } else if (path.equals("/account/profile")) {
                    send(exchange, 200, profile(token, parse(body)));
                } else if (path.equals("/account/credit-card")) {
                    send(exchange, 200, updateProfile(token, parse(body)));
                } else if (path.equals("/account/profile/update")) {
                    send(exchange, 200, updateProfile(token, parse(body)));
                } else if (path.equals("/uhs/history") || path.equals("/uhs/favorites")) {
                    send(exchange, 200, userHistory(token, path.endsWith("favorites")));
                } else if ((m = match("/uhs/favorites/add/([^/]+)/?", path)) != null) {
                    send(exchange, 200, addFavorite(token, m.group(1)));
                } else if ((m = match("/uhs/(history|favorites)/(clear|clear-all|delete)(/([^/]+))?/?", path)) != null) {
                    send(exchange, 200, clearHistory(token, m.group(1).equals("favorites"), m.group(4)));
                } else if ((m = match("/(hotel|car)/coupon", path)) != null) {
                    send(exchange, 200, coupon(m.group(1), parse(body)));
                } else if (path.equals("/hotel/reviews")) {
                    // the hotel by the name its request gives it (the details' first reviews and the reviews list send resultId)
                    JsonNode rq = parse(body);
                    String hotel = text(rq, "ResultID") + text(rq, "resultID") + text(rq, "resultId");
                    send(exchange, 200, reviews(hotel, rq.path("index").asInt(0), rq.path("length").asInt(Integer.MAX_VALUE)));
                } else if ((m = match("/hotel/([^/]+)/comparable", path)) != null) {
                    send(exchange, 200, comparable(m.group(1)));
                } else if (path.equals("/car/details/all")) {
                    send(exchange, 200, inCurrency(carDetails(text(parse(body), "ResultID")), body));
                } else if (path.equals("/payment/nonce")) {
                    send(exchange, 200, JSON.createObjectNode().put("jwt", "nonce-" + Integer.toHexString(body.hashCode())));
                } else if (path.equals("/payment/tokenize")) {
                    // the card's edge token; a card number that is none is refused with the tokenizer's code and message
                    String number = parse(body).path("bank_issued_card").path("card_number").asText();
                    boolean card = number.matches("\\d{12,19}");
                    send(exchange, card ? 200 : 400, card ? JSON.createObjectNode().put("id", "edge-" + Integer.toHexString(number.hashCode()))
                            : JSON.createObjectNode().put("code", "6101").put("message", "The card number is not valid"));
                } else if (path.equals("/usher") && method.equals("GET")) {
                    // the marketing parameters posted so far, oldest first
                    send(exchange, 200, JSON.valueToTree(marketingPosts));
                } else if (path.equals("/usher")) {
                    marketingPosts.add(query);
                    send(exchange, 200, JSON.createObjectNode());
                } else if (path.matches("(/secure)?/hotel/trip-watcher|/post-booking-survey")) {
                    // accepted and answered with an empty response body
                    send(exchange, 200, JSON.createObjectNode());
                } else if ((m = match("/ems/([^/]+)/options", path)) != null) {
                    send(exchange, extendOptions(m.group(1)));
                } else if (path.equals("/ems/details")) {
                    send(exchange, extendDetails(parse(body)));
                } else if (path.equals("/graphql")) {
                    send(exchange, 200, deals(parse(body).path("variables")));
                } else if (path.equals("/deals/segments")) {
                    send(exchange, 200, dealSegments(query.get("active")));
                } else if (path.equals("/deals/contextual")) {
                    send(exchange, 200, contextualDeals(query.getOrDefault("segmentId", ""), point(query.get("location"))));
                } else if ((m = match("/hotel/content/([^/]+)", path)) != null) {
                    send(exchange, 200, hotelContent(m.group(1)));
                } else if (path.equals("/gaia/poi")) {
                    send(exchange, 200, pointsOfInterest(query));
                } else if (path.equals("/account/delete")) {
                    send(exchange, 200, deleteAccount(token));
                } else if ((m = match("/ess/([^/]+)", path)) != null) {
                    // the typed text is the last path segment (EssModel's location query)
                    send(exchange, 200, suggest(query.getOrDefault("q", URLDecoder.decode(m.group(1), StandardCharsets.UTF_8))));
                } else if ((m = match("/discount/([^/]+)", path)) != null) {
                    send(exchange, 200, discount(m.group(1)));
                } else if (path.startsWith("/notification/subscription")) {
                    send(exchange, 200, subscriptions(token, method.equals("POST") ? parse(body) : null));
                } else if (path.equals("/ccpa/legal")) {
                    sendText(exchange, "text/html", "<html><body><h1>Your privacy choices</h1><p>"
                            + "You may opt out of the sale of your personal information.</p></body></html>");
                } else if (path.startsWith("/web/")) {
                    // the in-app browser's pages: legal pages, help center, password assistance, flight results
                    sendText(exchange, "text/html", webPage(path, exchange.getRequestURI().getRawQuery()));
                } else if ((m = match("/images/([^/]+)", path)) != null && (picture = photo(m.group(1))) != null) {
                    send(exchange, "image/png", picture);
                } else if (path.equals("/ccpa/dns")) {
                    send(exchange, 200, privacy(token, method.equals("POST") ? parse(body) : null));
                } else if ((m = match("/es-api/agency/([^/]+)", path)) != null) {
                    send(exchange, 200, agencyToken(exchange, m.group(1)));
                } else if (path.equals("/es-api/api-data-pass")) {
                    send(exchange, 200, insuranceQuote(exchange.getRequestHeaders().getFirst("Host"),
                            exchange.getRequestHeaders().getFirst("Token"), query.get("partner"), parse(body)));
                } else {
                    send(exchange, 404, error("404", "No such path: " + method + " " + path));
                }
            }
        } catch (RuntimeException e) {
            send(exchange, 500, error("500", String.valueOf(e.getMessage())));
        }
    }

    // ---- the currency asked

    /** The price fields of the hotel and car answers, which the data file gives in US dollars. */
    private static final Set<String> PRICES = Set.of("displayPrice", "averagePricePerNight", "averageRatePerNight",
            "dailyRate", "subTotal", "taxesAndFees", "total", "totalWithFees", "totalWithResortFee", "tripTotal");

    /**
     * The answer priced and labelled in the currency the request's clientInfo asks for, at that currency's rate to
     * the US dollar in the data file (currencyRates); with none asked, or one it has no rate for, it stays in US dollars.
     */
    private ObjectNode inCurrency(ObjectNode answer, String body) {
        String code = parse(body).path("clientInfo").path("currencyCode").asText("");
        double rate = data.path("currencyRates").path(code).asDouble(0);
        if (rate > 0) {
            inCurrency(answer, code, rate);
        }
        return answer;
    }

    private static void inCurrency(JsonNode node, String code, double rate) {
        if (node instanceof ObjectNode) {
            ObjectNode object = (ObjectNode) node;
            List<String> names = new ArrayList<>();
            object.fieldNames().forEachRemaining(names::add);
            for (String name : names) {
                JsonNode value = object.get(name);
                if (PRICES.contains(name) && value.isNumber()) {
                    object.put(name, round(value.asDouble() * rate));
                } else if (name.equals("localCurrencyCode") || name.equals("currencyCode")) {
                    object.put(name, code);
                } else {
                    inCurrency(value, code, rate);
                }
            }
        } else {
            node.forEach(child -> inCurrency(child, code, rate));
        }
    }

    // ---- the web pages the in-app browser opens

    /** A plain page of the web path: titled by its last part's words, then each parameter of its query, in order. */
    private static String webPage(String path, String rawQuery) {
        String words = path.replaceFirst(".*/", "").replaceFirst("\\.\\w+$", "").replaceAll("[-_.]+", " ").trim();
        String title = words.isEmpty() ? "" : html(Character.toUpperCase(words.charAt(0)) + words.substring(1));
        StringBuilder page = new StringBuilder("<html><head><title>" + title + "</title></head><body><h1>" + title + "</h1>");
        for (String pair : rawQuery == null ? new String[0] : rawQuery.split("&")) {
            String[] kv = pair.split("=", 2);
            page.append("<p>").append(html(URLDecoder.decode(kv[0], StandardCharsets.UTF_8))).append(": ")
                    .append(html(kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "")).append("</p>");
        }
        return page.append("</body></html>").toString();
    }

    private static String html(String text) {
        return text.replace("&", "&amp;").replace("<", "&lt;").replace(">", "&gt;");
    }

    // ---- the car insurance partner's two paths (the host of AllianzModel's setting)

    /** The tokens issued, each with the number of the agency it was issued to. */
    private final Map<String, Integer> agencyTokens = new HashMap<>();

    /** A new token of the agency, in the Token header; the body gives the agency's number. */
    private ObjectNode agencyToken(HttpExchange exchange, String agency) {
        int number = Math.abs(agency.hashCode()) % 100000;
        String issued = "agency-" + number + "-" + (agencyTokens.size() + 1);
        agencyTokens.put(issued, number);
        exchange.getResponseHeaders().set("Token", issued);
        return JSON.createObjectNode().put("agencyID", number).put("isValid", true);
    }

    /**
     * The partner's quote page for the traveler's data posted, on the host asked: every field of the
     * request as a query parameter, with the partner and the agency of the token. A token that was
     * not issued, or a field the partner requires left empty, is refused with a message.
     */
    private ObjectNode insuranceQuote(String host, String token, String partner, JsonNode rq) {
        ObjectNode rs = JSON.createObjectNode();
        if (token == null || !agencyTokens.containsKey(token)) {
            return rs.put("isValid", false).put("message", "The token was not issued by the partner");
        }
        for (String required : new String[]{"city", "cost", "dateOfBirth", "departureDate", "returnDate", "state"}) {
            if (strings(rq.path(required)).trim().isEmpty()) {
                return rs.put("isValid", false).put("message", "The field " + required + " is required");
            }
        }
        StringBuilder url = new StringBuilder("http://" + host + "/es-api/quote?partner=")
                .append(java.net.URLEncoder.encode(String.valueOf(partner), StandardCharsets.UTF_8))
                .append("&agency=").append(agencyTokens.get(token));
        rq.fields().forEachRemaining(field -> url.append('&').append(field.getKey()).append('=')
                .append(java.net.URLEncoder.encode(strings(field.getValue()).trim(), StandardCharsets.UTF_8)));
        return rs.put("isValid", true).put("quoteUrl", url.toString());
    }

    // ---- hotels

    /**
     * The hotels of the place asked for: a retail search (Opacity header) gets them by name, an opaque one the opaque
     * offers of those sold opaquely too, a mixed one both.
     */
    private ObjectNode hotelSearch(JsonNode rq, String opacity) {
        // a deep link names its place, stay and party in its own parameters
        JsonNode criteria = rq.has("deepLink") ? linkCriteria(rq.path("deepLink").asText("")) : rq.path("searchCriteria");
        String place = strings(criteria.path("location"));
        LocalDate[] stay = dates(criteria.path("startAndEndDate"));
        int nights = (int) Math.max(1, ChronoUnit.DAYS.between(stay[0], stay[1]));
        int rooms = Math.max(1, criteria.path("guestCount").path("numberOfRooms").asInt(1));
        int adults = criteria.path("guestCount").path("adults").asInt(1);
        int children = criteria.path("guestCount").path("children").asInt(0);
        float minStars = (float) criteria.path("starRating").asDouble(0);
        ArrayNode solutions = JSON.createArrayNode();
        for (JsonNode hotel : data.path("hotels")) {
            if (matchesPlace(hotel.path("city").asText(), place) && hotel.path("starRating").asDouble() >= minStars) {
                List<JsonNode> offers = new ArrayList<>();
                if (!"opaque".equals(opacity)) {
                    offers.add(hotel);
                }
                if (("opaque".equals(opacity) || "all".equals(opacity)) && hotel.has("opaqueRate")) {
                    offers.add(find("hotels", hotel.path("id").asText() + OPAQUE_OFFER));
                }
                for (JsonNode offer : offers) {
                    ObjectNode solution = hotelSolution(offer, nights, rooms);
                    hotelStays.put(offer.path("id").asText(), new int[]{nights, rooms, (int) stay[0].toEpochDay(), adults, children});
                    if (opacity != null) {
                        opacity(solution, offer, offer == hotel ? "retail" : "opaque");
                    }
                    solutions.add(solution);
                }
            }
        }
        long searchId = nextSearch.getAndIncrement();
        ObjectNode searched = historyEntry(rq, "HOTEL_SEARCH", searchId);
        searched.putObject("destination").put("regionName", place.trim()).put("regionId", String.valueOf(Math.abs(place.trim().hashCode())));
        searched.put("checkinDate", stay[0].toString()).put("checkoutDate", stay[1].toString()).put("numberOfRooms", rooms)
                .put("numberOfAdults", adults).put("numberOfChildren", children);
        ObjectNode results = JSON.createObjectNode();
        results.put("searchID", searchId);
        results.set("solution", solutions);
        ObjectNode searchCriteria = results.putObject("searchCriteria");
        searchCriteria.putObject("startAndEndDate").put("start", stay[0] + "T00:00:00").put("end", stay[1] + "T00:00:00");
        searchCriteria.putObject("location").put("destinationLocation", place.trim());
        ObjectNode rs = JSON.createObjectNode();
        rs.set("searchResults", results);
        // the metadata carries the neighbourhoods and the amenities of the hotels listed
        ObjectNode metaData = rs.putObject("metaData");
        ArrayNode neighborhoods = metaData.putArray("neighborhood");
        ArrayNode amenities = metaData.putArray("amenity");
        for (JsonNode solution : solutions) {
            JsonNode hotel = find("hotels", solution.path("resultID").asText());
            JsonNode neighborhood = hotel.path("neighborhood");
            if (neighborhood.has("id") && !neighborhoods.findValuesAsText("id").contains(neighborhood.path("id").asText())) {
                neighborhoods.add(neighborhood.deepCopy());
            }
            for (JsonNode amenity : hotel.path("amenities")) {
                if (!amenities.findValuesAsText("code").contains(amenity.path("code").asText())) {
                    amenities.add(amenity.deepCopy());
                }
            }
        }
        if (solutions.size() == 0) {
            // no hotel there: offer the places that have hotels, each once
            Set<String> places = new LinkedHashSet<>();
            for (JsonNode hotel : data.path("hotels")) {
                places.add(hotel.path("city").asText());
            }
            places.forEach(rs.putArray("destinationLocationMatch")::add);
        }
        return rs;
    }

    /**
     * The search criteria that a deep link names in its parameters, read as the app reads the link: the place by its
     * location, else its destination, else its city and state ("Chicago, IL"); its stay; its rooms, adults and
     * children (one room and 2 adults when it names none).
     */
    private static JsonNode linkCriteria(String link) {
        Map<String, String> named = query(link.contains("?") ? link.substring(link.indexOf('?') + 1) : null);
        String city = named.get("destCity");
        String state = named.get("destState");
        ObjectNode criteria = JSON.createObjectNode().put("location", named.getOrDefault("location", named.getOrDefault("destination",
                city == null || state == null || city.endsWith(state) ? city : city + ", " + state)));
        criteria.putObject("startAndEndDate").put("start", named.getOrDefault("startDate", "")).put("end", named.getOrDefault("endDate", ""));
        criteria.putObject("guestCount").put("numberOfRooms", named.getOrDefault("numRooms", named.getOrDefault("rooms", "1")))
                .put("adults", named.getOrDefault("numAdults", named.getOrDefault("adults", "2")))
                .put("children", named.getOrDefault("numChildren", named.getOrDefault("children", "0")));
        return criteria;
    }

    private ObjectNode hotelSolution(JsonNode hotel, int nights, int rooms) {
        float daily = (float) hotel.path("nightlyRate").asDouble();
        float subTotal = daily * nights * rooms;
        float taxes = round(subTotal * hotel.path("taxRate").asDouble());
        ObjectNode solution = JSON.createObjectNode();
        solution.put("resultID", hotel.path("id").asText());
        solution.put("hwRefNumber", hotel.path("id").asText());
        solution.put("hotelName", hotel.path("name").asText());
        solution.put("starRating", hotel.path("starRating").asDouble());
        solution.put("neighborhoodId", hotel.path("neighborhood").path("id").asLong());
        solution.put("tripTotal", round(subTotal + taxes));
        // the guests' score, out of 5 to one decimal, and the number of the hotel's stored reviews (none, no score)
        JsonNode reviews = hotel.path("reviews");
        if (reviews.size() > 0) {
            solution.put("expediaAverageOverallSatisfaction", guestScore(hotel)).put("expediaReviewCount", reviews.size());
        }
        solution.set("hotelAddress", address(hotel));
        solution.set("hotelLatLong", latLong(hotel));
        // its photos, but none of an opaque offer, which names no hotel
        if (!hotel.path("id").asText().endsWith(OPAQUE_OFFER)) {
            solution.set("imageURL", photoUrls(hotel));
        }
        // the codes of the hotel's amenities that its data file lists
        ArrayNode codes = solution.putArray("amenity");
        hotel.path("amenities").forEach(amenity -> codes.addObject().put("code", amenity.path("code").asText()));
        ObjectNode charges = solution.putObject("charges");
        charges.put("displayPrice", daily).put("averagePricePerNight", daily).put("localCurrencyCode", "USD");
        ObjectNode summary = solution.putObject("summaryOfCharges");
        summary.put("dailyRate", daily).put("numberOfNights", nights).put("subTotal", subTotal)
                .put("taxesAndFees", taxes).put("total", round(subTotal + taxes)).put("totalWithFees", round(subTotal + taxes))
                // the stay's total that the rows, rooms and cost summary show: the data file names no resort fee
                .put("totalWithResortFee", round(subTotal + taxes));
        return solution;
    }

    /** A retail hotel goes by its name; an opaque one only by its stars and city until it is booked. */
    private static void opacity(ObjectNode solution, JsonNode hotel, String searchType) {
        boolean retail = searchType.equals("retail");
        solution.put("opacity", retail ? "RETAIL" : "FULLY_OPAQUE");
        solution.put("solutionName", retail ? hotel.path("name").asText()
                : hotel.path("starRating").asText() + "-star hotel in " + hotel.path("city").asText());
    }

    /** A card number's last four digits (the whole number, if shorter). */
    private static String lastFour(String number) {
        return number.substring(Math.max(0, number.length() - 4));
    }

    /** The average of a hotel's stored reviews' satisfaction (1 to 5), to one decimal. */
    private static float guestScore(JsonNode hotel) {
        double sum = 0;
        for (JsonNode review : hotel.path("reviews")) {
            sum += review.path("Satisfaction").asDouble();
        }
        return Math.round(sum / hotel.path("reviews").size() * 10) / 10f;
    }

    private ObjectNode hotelDetails(JsonNode rq, String opacity) {
        String resultId = text(rq, "ResultID");
        JsonNode hotel = find("hotels", resultId);
        if (hotel == null) {
            return error("2001", "Unknown hotel " + resultId);
        }
        int[] stay = hotelStays.getOrDefault(resultId, new int[]{1, 1});
        ObjectNode solution = hotelSolution(hotel, stay[0], stay[1]);
        opacity(solution, hotel, opacity);
        // a valid discount code sent with the request comes off the stay's charges (and so off each bed's), as the coupon check takes it
        float discount = coupon("hotel", rq).path("tripCharges").path("couponAmountApplied").floatValue();
        if (discount > 0) {
            ObjectNode charges = (ObjectNode) solution.path("summaryOfCharges");
            float total = round(charges.path("total").floatValue() - discount);
            charges.put("discountAmountApplied", discount).put("total", total).put("totalWithFees", total).put("totalWithResortFee", total);
        }
        String policy = hotel.path("cancellationPolicy").asText();
        // the offer's booking terms: its cancellation policy
        solution.putObject("hotelAdditionalInfo").put("cancellationPolicy", policy).put("bookingTerms", policy);
        // a retail hotel's photos, which its gallery shows
        if (opacity.equals("retail")) {
            solution.putObject("hotelImageUrls").set("imageURL", photoUrls(hotel));
        }
        // the hotel's amenities, by code and name, as its data file lists them
        solution.putObject("hotelAmenities").set("amenity", hotel.path("amenities").isArray() ? hotel.path("amenities").deepCopy() : JSON.createArrayNode());
        // an opaque hotel's bed types, as its data file lists them, each booked by a result id of its own at the hotel's price,
        // its terms the guests it takes
        for (JsonNode bed : opacity.equals("retail") ? JSON.createArrayNode() : hotel.path("bedTypes")) {
            ObjectNode bedType = solution.withArray("bedTypes").addObject();
            String bedOffer = resultId + BED_OFFER + solution.withArray("bedTypes").size();
            bedOffers.put(bedOffer, JSON.createObjectNode().put("hotel", resultId).put("bed", bed.asText()));
            bedType.put("bedType", bed.asText()).put("resultID", bedOffer).put("quotedOccupancy", 2)
                    .put("bookingTerms", "For up to 2 guests.");
            bedType.set("summaryOfCharges", solution.path("summaryOfCharges").deepCopy());
        }
        // its room: one standard room at the nightly rate, booked by the hotel's id; a retail hotel lists it to choose
        ObjectNode room = JSON.createObjectNode();
        room.put("resultID", resultId).put("roomType", STANDARD_ROOM).put("occupancy", 2)
                .put("cancellationPolicy", policy).put("freeCancellation", policy.startsWith("Free"))
                .put("averageRatePerNight", hotel.path("nightlyRate").asDouble()).put("tripTotal", solution.path("tripTotal").asDouble());
        room.set("summaryOfCharges", solution.path("summaryOfCharges").deepCopy());
        room.set("charges", solution.path("charges").deepCopy());
        // an opaque room's bed is the hotel's to assign, in the words the app compares it with
        if (!opacity.equals("retail")) {
            room.put("bedType", "Room type assigned at check-in");
        }
        solution.set("roomInfo", room);
        if (opacity.equals("retail")) {
            solution.putObject("roomInfos").putArray("roomInfo").add(room.deepCopy());
        }
        ObjectNode rs = JSON.createObjectNode();
        rs.putObject("searchResultDetails").set("solution", JSON.createArrayNode().add(solution));
        return rs;
    }

    /** The addresses at this stand-in of the photos that the hotel's data lists. */
    private ArrayNode photoUrls(JsonNode hotel) {
        ArrayNode urls = JSON.createArrayNode();
        hotel.path("photos").forEach(name -> urls.add(photoUrl(name.asText())));
        return urls;
    }

    /** The address at this stand-in of a photo that the data file lists. */
    private String photoUrl(String name) {
        return "http://" + server.getAddress().getHostString() + ":" + port() + "/images/" + name;
    }

    /**
     * A photo that a hotel of the data file lists, of the hotel or of its rooms: a plain picture of one colour, 480
     * pixels wide, its hue from the name; null for a name none lists.
     */
    private byte[] photo(String name) throws IOException {
        for (JsonNode hotel : data.path("hotels")) {
            for (String photos : new String[]{"photos", "roomPhotos"}) {
                for (JsonNode listed : hotel.path(photos)) {
                    if (listed.asText().equals(name)) {
                        int[] pixels = new int[480 * 320];
                        Arrays.fill(pixels, Color.HSBtoRGB((name.hashCode() & 0xff) / 256f, 0.45f, 0.8f));
                        BufferedImage image = new BufferedImage(480, 320, BufferedImage.TYPE_INT_RGB);
                        image.setRGB(0, 0, 480, 320, pixels, 0, 480);
                        ByteArrayOutputStream png = new ByteArrayOutputStream();
                        ImageIO.write(image, "png", png);
                        return png.toByteArray();
                    }
                }
            }
        }
        return null;
    }

    /** The stored reviews of a hotel: the page asked (from index, at most length) and their number. */
    private ObjectNode reviews(String hotelId, int index, int length) {
        JsonNode hotel = find("hotels", hotelId);
        ObjectNode rs = JSON.createObjectNode();
        ObjectNode reviews = rs.putObject("HotelReviews");
        reviews.put("NumberOfReviews", hotel == null ? 0 : hotel.path("reviews").size());
        ArrayNode page = reviews.putArray("HotelReview");
        for (int i = index; hotel != null && i < hotel.path("reviews").size() && i - index < length; i++) {
            // its day in the API's date-time form
            ObjectNode review = hotel.path("reviews").get(i).deepCopy();
            page.add(review.put("ReviewDate", review.path("ReviewDate").asText() + "T00:00:00"));
        }
        return rs;
    }

    /** Other hotels of the same city, each with its first photo and its guests' score. */
    private ObjectNode comparable(String hotelId) {
        JsonNode hotel = find("hotels", hotelId);
        ObjectNode rs = JSON.createObjectNode();
        ArrayNode list = rs.putArray("comparableHotels");
        for (JsonNode other : data.path("hotels")) {
            if (hotel != null && !other.path("id").asText().equals(hotelId.replace(OPAQUE_OFFER, ""))
                    && other.path("city").asText().equals(hotel.path("city").asText())) {
                ObjectNode comparable = list.addObject().put("name", other.path("name").asText()).put("starRating", other.path("starRating").asDouble());
                if (other.path("photos").size() > 0) {
                    comparable.putArray("photoURLs").addObject().put("url", photoUrl(other.path("photos").get(0).asText()));
                }
                if (other.path("reviews").size() > 0) {
                    comparable.put("expediaAverageOverallSatisfaction", guestScore(other));
                }
            }
        }
        return rs;
    }

    // ---- cars

    private ObjectNode carDetails(String resultId) {
        JsonNode car = find("cars", resultId);
        if (car == null) {
            return error("2002", "Unknown car " + resultId);
        }
        // the car as last searched: its criteria and rental dates
        ObjectNode criteria = carCriteria.getOrDefault(resultId, JSON.createObjectNode());
        ObjectNode rs = JSON.createObjectNode();
        ObjectNode details = rs.putObject("searchResultDetails");
        details.set("searchCriteria", criteria);
        JsonNode dropOff = dropOff(criteria, car);
        ObjectNode solution = carSolution(car, dropOff, dates(criteria.path("startAndEndDate")));
        // the agency's rules, and the rental protection offered with every car (priced by the app)
        solution.set("travelerAdvisory", carAdvisory());
        solution.putObject("insurance").put("type", "RENTAL_CAR_PROTECTION").put("currencyCode", "USD");
        details.putArray("solution").add(solution);
        rs.set("metaData", carMetaData(List.of(car), List.of(dropOff)));
        return rs;
    }

    /** The agency's rules that go with a car's details and its booked trip. */
    private static ObjectNode carAdvisory() {
        ObjectNode advisory = JSON.createObjectNode();
        advisory.put("bookingRules", "Rules and Restrictions: the driver must be 25 or older and show a valid licence and card.");
        advisory.putArray("knowBeforeYouGo").add("Bring your driver's licence").add("Return the car with a full tank");
        advisory.putArray("legalLinks");
        return advisory;
    }

    private ObjectNode carSearch(JsonNode rq) {
        JsonNode criteria = rq.path("searchCriteria");
        JsonNode asked = criteria.path("location");
        String origin = asked.path("originLocation").asText("") + " " + asked.path("originLocationName").asText("");
        LocalDate[] rental = dates(criteria.path("startAndEndDate"));
        // the criteria as understood: the asked places, their cities and the rental dates
        ObjectNode understood = JSON.createObjectNode();
        understood.put("oneWay", criteria.path("oneWay").asBoolean(false));
        understood.put("originSearchLocationType", asked.path("originLocationType").asText(""));
        understood.put("destinationSearchLocationType", asked.path("destinationLocationType").asText(""));
        understood.putObject("startAndEndDate").put("start", rentalTime(criteria.path("startAndEndDate").path("start"), rental[0]))
                .put("end", rentalTime(criteria.path("startAndEndDate").path("end"), rental[1]));
        // each place by the name it was picked under (the codes or coordinates sent, if it has none)
        ObjectNode location = understood.putObject("location");
        location.put("originLocation", asked.path("originLocationName").asText(asked.path("originLocation").asText("")));
        location.put("destinationLocation", asked.path("destinationLocationName").asText(asked.path("destinationLocation").asText("")));
        for (String side : new String[]{"origin", "destination"}) {
            String city = cityOf(asked.path(side + "Location").asText("") + " " + asked.path(side + "LocationName").asText(""));
            location.putObject(side).put("address", city).putObject("analytics").put("cityName", city).put("cityFullName", city);
        }
        // the cars picked up at the origin, each dropped off where dropOff says
        List<JsonNode> found = new ArrayList<>();
        List<JsonNode> dropOffs = new ArrayList<>();
        ArrayNode solutions = JSON.createArrayNode();
        for (JsonNode car : data.path("cars")) {
            JsonNode dropOff = dropOff(understood, car);
            if ((matchesPlace(car.path("city").asText(), origin) || matchesPlace(car.path("airportCode").asText(), origin)) && dropOff != null) {
                found.add(car);
                dropOffs.add(dropOff);
                solutions.add(carSolution(car, dropOff, rental));
                carCriteria.put(car.path("id").asText(), understood);
            }
        }
        ObjectNode rs = JSON.createObjectNode();
        ObjectNode results = rs.putObject("searchResults");
        results.put("searchID", nextItinerary.get());
        results.set("solution", solutions);
        results.put("resultsTotal", solutions.size());
        results.set("searchCriteria", understood);
        rs.set("metaData", carMetaData(found, dropOffs));
        if (found.isEmpty()) {
            // no car there: offer the places that have cars, each with its airport
            Set<String> places = new LinkedHashSet<>();
            for (JsonNode car : data.path("cars")) {
                places.add(car.path("city").asText() + " (" + car.path("airportCode").asText() + ")");
            }
            places.forEach(rs.putArray("originLocationMatch")::add);
        } else {
            // the account's history keeps a search that found cars: the drop-off region only one way, the times as understood
            ObjectNode searched = historyEntry(rq, "CAR_SEARCH", nextSearch.getAndIncrement());
            searched.set("pickupRegion", carRegion(understood, "origin", found.get(0)));
            if (understood.path("oneWay").asBoolean()) {
                searched.set("dropoffRegion", carRegion(understood, "destination", dropOffs.get(0)));
            }
            searched.put("isoPickupDate", understood.path("startAndEndDate").path("start").asText())
                    .put("isoDropoffDate", understood.path("startAndEndDate").path("end").asText());
        }
        return rs;
    }

    /** The asked pick-up or drop-off time of the rental's day, in the API's date-time form; midnight if none was asked. */
    private static String rentalTime(JsonNode asked, LocalDate day) {
        String time = asked.asText("");
        return time.length() >= 19 && time.startsWith(day.toString()) ? time.substring(0, 19) : day + "T00:00:00";
    }

    /**
     * The counter where a car rented on the criteria is dropped off: one way, that of the destination's city (its
     * first car's), none when the destination has no cars; else the car's own.
     */
    private JsonNode dropOff(JsonNode criteria, JsonNode car) {
        if (!criteria.path("oneWay").asBoolean()) {
            return car;
        }
        for (JsonNode counter : data.path("cars")) {
            if (counter.path("city").asText().equals(criteria.path("location").path("destination").path("address").asText())) {
                return counter;
            }
        }
        return null;
    }

    /** A car of data.json priced for the rental days, picked up at its counter and dropped off at the drop-off's. */
    private static ObjectNode carSolution(JsonNode car, JsonNode dropOff, LocalDate[] rental) {
        int days = (int) Math.max(1, ChronoUnit.DAYS.between(rental[0], rental[1]));
        float daily = (float) car.path("dailyRate").asDouble();
        float subTotal = daily * days;
        float taxes = round(subTotal * car.path("taxRate").asDouble());
        ObjectNode solution = JSON.createObjectNode();
        solution.put("resultID", car.path("id").asText());
        solution.put("carTypeCode", car.path("carTypeCode").asText());
        solution.put("carTypeName", car.path("carTypeName").asText());
        solution.put("rentalAgencyCode", car.path("vendor").asText());
        solution.put("opacityCode", car.path("opacityCode").asText("N"));
        solution.put("rentalDays", days);
        solution.put("tripTotal", round(subTotal + taxes));
        carLocation(solution.putObject("pickupLocation"), car);
        carLocation(solution.putObject("dropoffLocation"), dropOff);
        solution.putObject("carInfo").put("carTypeCode", car.path("carTypeCode").asText())
                .put("carTypeName", car.path("carTypeName").asText()).put("models", car.path("models").asText());
        solution.putObject("carSummaryOfCharges").put("dailyRate", daily).put("subTotal", subTotal)
                .put("taxesAndFees", taxes).put("total", round(subTotal + taxes)).put("localCurrencyCode", "USD");
        solution.putObject("charges").put("displayPrice", daily).put("localCurrencyCode", "USD");
        return solution;
    }

    /** The agency's counter of a car: its airport, address and position. */
    private static void carLocation(ObjectNode location, JsonNode car) {
        location.put("airportCode", car.path("airportCode").asText());
        location.set("address", address(car));
        location.set("latLong", latLong(car));
    }

    /** The car types (with seats and bags), airports and agencies of the given cars, and the airports they are dropped off at. */
    private static ObjectNode carMetaData(List<JsonNode> cars, List<JsonNode> dropOffs) {
        Map<String, JsonNode> carTypes = new LinkedHashMap<>();
        Map<String, JsonNode> airports = new LinkedHashMap<>();
        Map<String, JsonNode> agencies = new LinkedHashMap<>();
        for (JsonNode car : cars) {
            carTypes.putIfAbsent(car.path("carTypeCode").asText(), car);
            airports.putIfAbsent(car.path("airportCode").asText(), car);
            agencies.putIfAbsent(car.path("vendor").asText(), car);
        }
        dropOffs.forEach(counter -> airports.putIfAbsent(counter.path("airportCode").asText(), counter));
        ObjectNode metaData = JSON.createObjectNode();
        ArrayNode carInfo = metaData.putObject("carInfoMetaData").putArray("carInfo");
        for (JsonNode car : carTypes.values()) {
            ObjectNode info = carInfo.addObject().put("carInfoId", carInfo.size()).put("displayRank", carInfo.size())
                    .put("carTypeCode", car.path("carTypeCode").asText()).put("carTypeName", car.path("carTypeName").asText())
                    .put("models", car.path("models").asText());
            info.putObject("seating").put("numberOfAdults", car.path("adults").asInt()).put("numberOfChildren", car.path("children").asInt());
            info.putObject("cargo").put("largeSuitcaseCount", car.path("largeBags").asInt()).put("smallSuitcaseCount", car.path("smallBags").asInt());
            info.putObject("carTypeImageUrls");
        }
        ArrayNode airportList = metaData.putObject("airportInfoMetaData").putArray("airports");
        for (JsonNode car : airports.values()) {
            airportList.addObject().put("airportCode", car.path("airportCode").asText())
                    .put("airportName", car.path("city").asText() + " (" + car.path("airportCode").asText() + ")");
        }
        ArrayNode agencyList = metaData.putObject("rentalAgencyMetaData").putArray("rentalAgencies");
        for (JsonNode car : agencies.values()) {
            agencyList.addObject().put("code", car.path("vendor").asText()).put("name", car.path("vendorName").asText());
        }
        return metaData;
    }

    /** The city of the cars whose city or airport the text names; empty when none does. */
    private String cityOf(String text) {
        for (JsonNode car : data.path("cars")) {
            if (matchesPlace(car.path("city").asText(), text) || matchesPlace(car.path("airportCode").asText(), text)) {
                return car.path("city").asText();
            }
        }
        return "";
    }

    /** The GraphQL propertyDeals query: hotels in the searched place within the star and price range. */
    private ObjectNode deals(JsonNode variables) {
        JsonNode filter = variables.path("input");
        String place = strings(filter.path("searchLocation"));
        double minStars = filter.path("minStarRating").asDouble(0);
        double maxPrice = filter.path("maxAveragePricePerNight").asDouble(Double.MAX_VALUE);
        int count = variables.path("count").asInt(10);
        if (place.trim().isEmpty()) {
            // deals are asked for a place: a query without one is refused
            ObjectNode refused = JSON.createObjectNode().putNull("data");
            refused.putArray("errors").addObject().put("message", "location is required");
            return refused;
        }
        LocalDate start = LocalDate.now().plusDays(7);
        ArrayNode deals = JSON.createArrayNode();
        for (JsonNode hotel : data.path("hotels")) {
            double daily = hotel.path("nightlyRate").asDouble();
            if (deals.size() >= count || hotel.path("starRating").asDouble() < minStars || daily > maxPrice
                    || !matchesPlace(hotel.path("city").asText(), place)) {
                continue;
            }
            ObjectNode deal = deals.addObject();
            deal.put("__typename", "PropertyDeal").put("resultID", hotel.path("id").asText()).put("opacity", "RETAIL")
                    .put("bestValue", 1.0).put("starRating", hotel.path("starRating").asDouble())
                    .put("offerType", "PROPERTYDEALOFFER").put("dealHash", "D-" + hotel.path("id").asText())
                    .put("lodgingType", "HOTEL").put("distanceFromSearchLocation", 0.0);
            deal.putObject("priceSummary").put("__typename", "PriceSummary").put("currencyCode", "USD")
                    .put("dailyRate", round(daily * 0.85)).put("strikeThruPrice", daily).put("savingsPercentage", 15.0);
            deal.putObject("startAndEndDate").put("__typename", "StartAndEndDate")
                    .put("start", start + "T00:00:00").put("end", start.plusDays(1) + "T00:00:00");
            ObjectNode hood = deal.putObject("neighborhood");
            hood.put("__typename", "Neighborhood").put("id", hotel.path("id").asText()).put("name", hotel.path("city").asText())
                    .put("regionId", String.valueOf(Math.abs(hotel.path("city").asText().hashCode())))
                    .put("description", hotel.path("name").asText()).put("city", hotel.path("city").asText())
                    .put("state", hotel.path("state").asText()).put("country", hotel.path("country").asText());
            hood.putObject("centroid").put("__typename", "GeoPoint").put("latitude", hotel.path("latitude").asDouble())
                    .put("longitude", hotel.path("longitude").asDouble());
            deal.putObject("guestRatings").put("__typename", "GuestRatings").put("rating", 4.2).put("numOfReviews", 120);
            deal.putArray("propertyImages");
            deal.putArray("cityImages");
        }
        ObjectNode rs = JSON.createObjectNode();
        rs.putObject("data").set("propertyDeals", deals);
        return rs;
    }

    /** The deal segments of the data file, those whose active flag is the one asked for (all when none is asked). */
    private ObjectNode dealSegments(String active) {
        ObjectNode rs = JSON.createObjectNode();
        ArrayNode segments = rs.putArray("segments");
        for (JsonNode segment : data.path("dealSegments")) {
            if (active == null || segment.path("active").asText().equals(active)) {
                segments.addObject().put("id", segment.path("id").asText()).put("type", segment.path("type").asText());
            }
        }
        if (segments.size() > 0) {
            rs.set("defaultSegment", segments.get(0));
        }
        return rs;
    }

    /**
     * The contextual deals of each segment asked for: the hotels within the segment's radius of the
     * location, nearest first, at the segment's discount for tonight; none without a location.
     */
    private ObjectNode contextualDeals(String segmentIds, double[] at) {
        ObjectNode rs = JSON.createObjectNode();
        ArrayNode deals = rs.putArray("deals");
        LocalDate today = LocalDate.now();
        for (JsonNode segment : data.path("dealSegments")) {
            if (!List.of(segmentIds.split(",")).contains(segment.path("id").asText())) {
                continue;
            }
            ObjectNode deal = deals.addObject().put("segmentId", segment.path("id").asText())
                    .put("segmentTitle", segment.path("title").asText());
            ArrayNode payloads = deal.putArray("dealPayloads");
            List<JsonNode> near = within(data.path("hotels"), at, segment.path("radiusMiles").asDouble());
            double discount = segment.path("discountPercentage").asDouble();
            for (JsonNode hotel : near) {
                double daily = hotel.path("nightlyRate").asDouble();
                ObjectNode payload = payloads.addObject().put("starRating", hotel.path("starRating").asDouble())
                        .put("cityName", hotel.path("city").asText()).put("cityId", Math.abs(hotel.path("city").asText().hashCode()))
                        .put("discountPercentage", discount).put("dealTimestamp", today + "T00:00:00");
                payload.putObject("charges").put("strikeThruPrice", daily).put("displayPrice", round(daily * (100 - discount) / 100));
                payload.putObject("dealSearchInfo").put("requestResultType", "OPAQUE").put("dealHash", "D-" + hotel.path("id").asText())
                        .put("start", today.toString()).put("end", today.plusDays(1).toString());
            }
        }
        return rs;
    }

    /** The points of interest within the asked miles of lat and lng, nearest first, at most top of them. */
    private ArrayNode pointsOfInterest(Map<String, String> query) {
        double miles = Double.parseDouble(query.getOrDefault("within", "20mi").replace("mi", ""));
        double[] at = point(query.get("lat") + "," + query.get("lng"));
        ArrayNode features = JSON.createArrayNode();
        for (JsonNode poi : within(data.path("pointsOfInterest"), at, miles)) {
            if (features.size() < Integer.parseInt(query.getOrDefault("top", "10"))) {
                ObjectNode feature = features.addObject().put("gaiaId", poi.path("id").asText()).put("name", poi.path("name").asText());
                feature.putObject("position").putArray("coordinates").add(poi.path("longitude").asDouble()).add(poi.path("latitude").asDouble());
                feature.putObject("semanticContext").put("searchScore", round(1 - miles(at, poi) / miles));
            }
        }
        return features;
    }

    /**
     * A hotel's content: the photos that the data file lists of its rooms (roomPhotos), each in the one width this
     * stand-in draws it, and the review sentiment of its stored reviews (4 or 5 positive, else negative).
     */
    private ObjectNode hotelContent(String hotelId) {
        JsonNode hotel = find("hotels", hotelId);
        if (hotel == null) {
            return error("2001", "Unknown hotel " + hotelId);
        }
        ObjectNode rs = JSON.createObjectNode();
        ArrayNode rooms = rs.putArray("roomTypeContents");
        hotel.path("roomPhotos").forEach(name -> rooms.addObject().putArray("resolutions").addObject()
                .put("width", 480).put("url", photoUrl(name.asText())));
        ObjectNode sentiment = rs.putObject("reviewSentimentData");
        ArrayNode positive = sentiment.putArray("positiveSnippets");
        ArrayNode negative = sentiment.putArray("negativeSnippets");
        for (JsonNode review : hotel.path("reviews")) {
            int satisfaction = review.path("Satisfaction").asInt();
            (satisfaction >= 4 ? positive : negative).addObject().put("snippet", review.path("Comment").asText())
                    .put("score", satisfaction / 5f);
        }
        return rs;
    }

    // ---- bookings and trips

    private ObjectNode booking(String vertical, JsonNode rq, String token) {
        String resultId = text(rq, "ResultID");
        // an extension's quote and a bed's offer are booked as their hotel
        ObjectNode extension = extensions.get(resultId);
        ObjectNode bedOffer = bedOffers.get(resultId);
        if (extension != null || bedOffer != null) {
            resultId = (extension != null ? extension : bedOffer).path("hotel").asText();
        }
        JsonNode product = find(vertical.equals("hotel") ? "hotels" : "cars", resultId);
        // a product the data file holds a number of (its "available") is gone once that many bookings of it stand
        String productId = resultId;
        long taken = bookings.stream().filter(b -> b.path("productId").asText().equals(productId)
                && b.path("status").asText().equals("Booked")).count();
        if (product == null || product.has("available") && taken >= product.path("available").asInt()) {
            // a car that is gone is the car inventory error that sends the traveler back to the results, a hotel's
            // rooms that are gone the API's inventory-unavailable error
            return error(vertical.equals("car") ? "3003" : "1028", "The " + vertical + " result " + resultId + " is no longer available");
        }
        ObjectNode booking = JSON.createObjectNode();
        long itinerary = nextItinerary.getAndIncrement();
        booking.put("itineraryNumber", itinerary);
        booking.put("vertical", vertical);
        booking.put("productId", resultId);
        booking.put("customerId", customerOf(token, text(rq, "customerID")));
        booking.put("email", text(rq, "Email"));
        booking.put("status", "Booked");
        // the card charged: the number typed, or that of the account's card the request names
        String card = text(rq, "CardNumber");
        ObjectNode account = accountOf(token);
        if (card.isEmpty() && account != null) {
            for (JsonNode held : account.path("cards")) {
                if (held.path("nickName").asText().equals(text(rq, "cardNickName"))) {
                    card = held.path("number").asText();
                }
            }
        }
        if (!card.isEmpty()) {
            booking.put("chargedTo", "Card ending in " + lastFour(card));
        }
        booking.put("start", LocalDate.now().plusDays(30).toString());
        booking.put("end", LocalDate.now().plusDays(32).toString());
        LocalDate[] rental = dates(carCriteria.getOrDefault(resultId, JSON.createObjectNode()).path("startAndEndDate"));
        if (vertical.equals("car") && carCriteria.containsKey(resultId)) {
            booking.put("start", rental[0].toString()).put("end", rental[1].toString())
                    .put("dropOff", dropOff(carCriteria.get(resultId), product).path("id").asText());
        }
        if (vertical.equals("hotel")) {
            // a hotel is booked for the stay and rooms of its last search, as its details and coupon check price
            // them, for the guest the request names
            int[] stay = hotelStays.get(resultId);
            if (extension == null && stay != null) {
                booking.put("start", LocalDate.ofEpochDay(stay[2]).toString())
                        .put("end", LocalDate.ofEpochDay(stay[2] + stay[0]).toString()).put("rooms", stay[1]);
            }
            // the party searched for (the room's two when no search named it), and the bed taken of an opaque offer
            // or a retail hotel's one room; an extension keeps those of the stay it extends
            booking.put("adults", stay == null ? 2 : stay[3]).put("children", stay == null ? 0 : stay[4]);
            if (bedOffer != null) {
                booking.put("bed", bedOffer.path("bed").asText());
            } else if (!resultId.endsWith(OPAQUE_OFFER)) {
                booking.put("room", STANDARD_ROOM);
            }
            if (extension != null) {
                booking.setAll(extension.deepCopy().retain("room", "bed", "adults", "children"));
            }
            booking.put("guestName", (text(rq.path("HotelGuests"), "FirstName") + " " + text(rq.path("HotelGuests"), "LastName")).trim());
        }
        if (extension != null) {
            booking.put("start", extension.path("start").asText()).put("end", extension.path("end").asText());
        }
        booking.put("driverName", (text(rq, "FirstName") + " " + text(rq, "LastName")).trim());
        // a car's rental protection, at the price the app quoted
        booking.put("insurancePrice", text(rq, "InsuranceSelected").equals("true") ? text(rq, "insurancePrice") : "");
        // a valid discount code, taken off as the coupon check prices it
        booking.put("couponAmount", coupon(vertical, rq).path("tripCharges").path("couponAmountApplied").floatValue());
        bookings.add(booking);
        ObjectNode rs = JSON.createObjectNode();
        ObjectNode trip = rs.putObject("bookingConfirmation").putObject("tripDetails");
        trip.put("itineraryNumber", String.valueOf(itinerary));
        booking.put("dateBooked", LocalDate.now() + "T00:00:00");
        trip(trip, booking, product);
        return rs;
    }

    /** A booked trip: who booked it (a stay's guest by name), what it reserved, the coupon taken off and its total. */
    private void trip(ObjectNode trip, JsonNode booking, JsonNode product) {
        ObjectNode billing = trip.putObject("billingInfo").put("contactEmail", booking.path("email").asText())
                .put("dateBooked", booking.path("dateBooked").asText()).put("chargedTo", booking.path("chargedTo").asText(null));
        if (booking.has("guestName")) {
            billing.put("name", booking.path("guestName").asText());
        }
        ObjectNode reserved = reservation(booking, product);
        trip.putArray("reservation").add(reserved);
        trip.put("couponAmountApplied", booking.path("couponAmount").floatValue());
        // the trip's total: the charges of what it reserved
        trip.put("tripTotal", reserved.path("reservationDetails").path("summaryOfCharges").path("total").floatValue());
    }

    private ObjectNode reservation(JsonNode booking, JsonNode product) {
        ObjectNode reservation = JSON.createObjectNode();
        reservation.put("productVertical", booking.path("vertical").asText().toUpperCase(Locale.US));
        reservation.put("confirmationCode", "CF" + booking.path("itineraryNumber").asLong());
        reservation.putObject("information").put("bookingStatus", booking.path("status").asText())
                .put("confirmationCode", "CF" + booking.path("itineraryNumber").asLong());
        // in the API's date-time form
        ObjectNode duration = reservation.putObject("duration").put("startDate", booking.path("start").asText() + "T00:00:00")
                .put("endDate", booking.path("end").asText() + "T00:00:00");
        if (booking.path("vertical").asText().equals("hotel")) {
            ObjectNode reservationDetails = reservation.putObject("reservationDetails");
            // a stay booked from an opaque offer is marked so (Y), and its trip details name its bed; any other is N
            reservationDetails.put("opacityCode", booking.path("productId").asText().endsWith(OPAQUE_OFFER) ? "Y" : "N");
            // the rooms, party and room or bed booked; the bed type is the bed taken, or else the room, as extend my stay names it
            reservationDetails.put("numberOfUnits", booking.path("rooms").asInt(1)).put("adult", booking.path("adults").asInt())
                    .put("child", booking.path("children").asInt());
            duration.put("checkInTime", duration.path("startDate").asText()).put("checkOutTime", duration.path("endDate").asText());
            reservationDetails.putObject("roomInfo").put("roomType", booking.path("room").textValue())
                    .put("bedType", booking.path("bed").asText(booking.path("room").textValue()));
            // the charges of the booked nights and rooms at the hotel's rate, and the coupon taken off them
            int nights = (int) ChronoUnit.DAYS.between(LocalDate.parse(booking.path("start").asText()), LocalDate.parse(booking.path("end").asText()));
            ObjectNode charges = hotelSolution(product, nights, booking.path("rooms").asInt(1)).path("summaryOfCharges").deepCopy();
            float coupon = booking.path("couponAmount").floatValue();
            reservationDetails.set("summaryOfCharges", charges.put("discountAmountApplied", coupon)
                    .put("total", round(charges.path("total").floatValue() - coupon)));
            ObjectNode details = reservationDetails.putObject("hotelDetails");
            details.put("hotelName", product.path("name").asText());
            details.put("phoneNumber", product.path("phone").asText());
            details.put("starRating", product.path("starRating").asDouble());
            details.set("address", address(product));
            details.set("latLong", latLong(product));
            // the hotel's amenities and photos as its data file lists them (none listed, none given)
            details.set("amenity", product.path("amenities").isArray() ? product.path("amenities").deepCopy() : JSON.createArrayNode());
            ArrayNode photos = details.putArray("photo");
            photoUrls(product).forEach(url -> photos.addObject().put("photoURL", url.asText()).put("photoThumbnailURL", url.asText()));
        } else {
            // the car, its agency and the charges of the rental days
            long days = Math.max(1, ChronoUnit.DAYS.between(LocalDate.parse(booking.path("start").asText()),
                    LocalDate.parse(booking.path("end").asText())));
            float daily = (float) product.path("dailyRate").asDouble();
            float taxes = round(daily * days * product.path("taxRate").asDouble());
            ObjectNode details = reservation.putObject("reservationDetails");
            details.put("driverName", booking.path("driverName").asText()).put("rentalDays", String.valueOf(days))
                    .put("opacityCode", product.path("opacityCode").asText("N"));
            // the pick-up place and the times of the rental, which the insurance offer sends its partner
            reservation.putObject("location").put("destinationLocation", product.path("city").asText()
                    + " (" + product.path("airportCode").asText() + ")");
            details.put("pickupTime", duration.path("startDate").asText()).put("dropoffTime", duration.path("endDate").asText());
            details.putObject("carType").put("code", product.path("carTypeCode").asText())
                    .put("name", product.path("carTypeName").asText()).putObject("carTypeImageUrls");
            ObjectNode car = details.putObject("carDetails").put("model", product.path("models").asText())
                    .put("seatings", String.valueOf(product.path("adults").asInt() + product.path("children").asInt()));
            car.putObject("cargo").put("largeSuitcaseCount", product.path("largeBags").asInt())
                    .put("smallSuitcaseCount", product.path("smallBags").asInt());
            details.putObject("rentalAgency").put("agencyName", product.path("vendorName").asText());
            float protection = booking.path("insurancePrice").asText().isEmpty() ? 0f : Float.parseFloat(booking.path("insurancePrice").asText());
            float coupon = booking.path("couponAmount").floatValue();
            ObjectNode charges = details.putObject("summaryOfCharges").put("dailyRate", daily).put("subTotal", daily * days)
                    .put("taxesAndFees", taxes).put("total", round(daily * days + taxes + protection - coupon)).put("localCurrencyCode", "USD");
            if (protection > 0) {
                charges.putObject("additionalFeatures").put("rentalCarProtectionAmount", protection);
            }
            // no counter address apart from the pick-up and drop-off locations
            details.putObject("serviceAddress");
            details.set("travelerAdvisory", carAdvisory());
            carLocation(details.putObject("pickupLocation"), product);
            carLocation(details.putObject("dropOffLocation"), find("cars", booking.path("dropOff").asText(product.path("id").asText())));
        }
        return reservation;
    }

    private ObjectNode trips(String customerId, Map<String, String> query) {
        ArrayNode orders = JSON.createArrayNode();
        for (ObjectNode booking : bookings) {
            if (!booking.path("customerId").asText().equals(customerId)) {
                continue;
            }
            ObjectNode order = orders.addObject();
            order.put("itineraryNumber", booking.path("itineraryNumber").asLong());
            order.put("fenlarioItinerary", booking.path("itineraryNumber").asLong());
            order.put("orderNumber", booking.path("itineraryNumber").asLong());
            // the app opens its own trip details screen for an order that links to them
            order.putArray("links").addObject().put("rel", booking.path("vertical").asText() + "TripDetails")
                    .put("href", "/v1/account/trip-details");
            JsonNode product = find(booking.path("vertical").asText().equals("hotel") ? "hotels" : "cars",
                    booking.path("productId").asText());
            ObjectNode line = order.putArray("orderLineSummaryList").addObject();
            line.put("orderLineStatus", booking.path("status").asText());
            if (booking.path("vertical").asText().equals("hotel")) {
                order.put("title", product.path("name").asText());
                ObjectNode summary = line.putObject("hotelReservationSummary");
                summary.put("hotelName", product.path("name").asText());
                summary.put("hotelPhoneNumber", product.path("phone").asText());
                summary.putObject("hotelConfirmation").put("confirmationNumber", "CF" + booking.path("itineraryNumber").asLong())
                        .put("reservationStatus", booking.path("status").asText())
                        .put("checkInDate", booking.path("start").asText())
                        .put("checkOutDate", booking.path("end").asText());
                summary.putObject("location").putObject("address").put("city", product.path("city").asText())
                        .put("province", product.path("state").asText()).put("postalCode", product.path("postalCode").asText());
            } else {
                order.put("title", product.path("carTypeName").asText());
                // the car's trip details open in the app
                order.putArray("links").addObject().put("rel", "carTripDetails").put("href", "/v1/account/trip-details");
                ObjectNode summary = line.putObject("carReservationSummary");
                summary.put("carName", product.path("carTypeName").asText());
                summary.put("carVendor", product.path("vendorName").asText());
                summary.put("pickupDateTime", booking.path("start").asText());
                summary.put("dropOffDateTime", booking.path("end").asText());
                summary.putObject("carConfirmation").put("confirmationNumber", "CF" + booking.path("itineraryNumber").asLong())
                        .put("reservationStatus", booking.path("status").asText());
            }
        }
        int limit = Integer.parseInt(query.getOrDefault("limit", "0"));
        int offset = Integer.parseInt(query.getOrDefault("offset", "0"));
        for (int i = 0; i < offset && orders.size() > 0; i++) {
            orders.remove(0);
        }
        ObjectNode rs = JSON.createObjectNode();
        if (limit > 0 && orders.size() > limit) {
            // the rest is the next page's, which the app asks for by this link
            rs.putArray("links").addObject().put("rel", "next")
                    .put("href", "/" + customerId + "/trips?offset=" + (offset + limit) + "&limit=" + limit);
        }
        while (limit > 0 && orders.size() > limit) {
            orders.remove(orders.size() - 1);
        }
        rs.set("orderSummaryList", orders);
        return rs;
    }

    private ObjectNode tripDetails(String itinerary) {
        ObjectNode booking = booking(itinerary);
        if (booking == null) {
            return error("4001", "No trip with itinerary " + itinerary);
        }
        JsonNode product = find(booking.path("vertical").asText().equals("hotel") ? "hotels" : "cars",
                booking.path("productId").asText());
        ObjectNode rs = JSON.createObjectNode();
        ObjectNode trip = rs.putObject("tripDetails");
        trip.put("itineraryNumber", itinerary);
        trip(trip, booking, product);
        return rs;
    }

    /** Extend-my-stay options of a booked hotel trip: up to three nights more before or after, or a room more, on the hotel's terms. */
    private ObjectNode extendOptions(String itinerary) {
        ObjectNode booking = booking(itinerary);
        if (booking == null || !booking.path("vertical").asText().equals("hotel") || !booking.path("status").asText().equals("Booked")) {
            ObjectNode rs = JSON.createObjectNode();
            rs.putArray("extendStayErrorCollectionList").addObject().putArray("unclassifiedErrors").addObject()
                    .put("descriptionRawText", "Itinerary " + itinerary + " cannot be extended");
            return rs;
        }
        JsonNode hotel = find("hotels", booking.path("productId").asText());
        LocalDate start = LocalDate.parse(booking.path("start").asText());
        LocalDate end = LocalDate.parse(booking.path("end").asText());
        ObjectNode rs = JSON.createObjectNode();
        rs.put("locationDescription", hotel.path("city").asText());
        ArrayNode options = rs.putArray("extendStayOptionList");
        options.addObject().put("extentionType", "add_nights_before").put("maxCount", 3)
                .put("earliestStartDate", start.minusDays(3) + "T00:00:00");
        options.addObject().put("extentionType", "add_nights_after").put("maxCount", 3)
                .put("latestEndDate", end.plusDays(3) + "T00:00:00");
        // one room more for the booked nights (the app prices one added room at a time)
        options.addObject().put("extentionType", "add_room").put("maxCount", 1);
        rs.set("hotelSolution", extensionSolution(hotel, booking, start, end, null));
        return rs;
    }

    /** The terms of each kind of extension that extend my stay prices: the kind asked, and the terms' name for it. */
    private static final String[][] EXTENSION_TERMS = {{"add_nights_before", "ADD_BEFORE_KNOW_BEFORE_YOU_GO"},
            {"add_nights_after", "ADD_AFTER_KNOW_BEFORE_YOU_GO"}, {"add_room", "ADD_ROOM_KNOW_BEFORE_YOU_GO"}};

    /**
     * The hotel for the nights asked, with the stay's bed (or room) and party, as the options and the quotes of extend
     * my stay give it; with the terms of the kind of extension asked, or of every kind (the options, kind null).
     */
    private ObjectNode extensionSolution(JsonNode hotel, JsonNode stay, LocalDate start, LocalDate end, String kind) {
        ObjectNode solution = JSON.createObjectNode();
        solution.put("checkInDate", start + "T00:00:00").put("checkOutDate", end + "T00:00:00")
                .put("roomCount", 1).put("roomNights", ChronoUnit.DAYS.between(start, end))
                .put("bedTypeDescription", stay.path("bed").asText(stay.path("room").textValue()));
        solution.putObject("roomOccupancy").put("adultCount", stay.path("adults").asInt()).put("childCount", stay.path("children").asInt());
        ObjectNode hotelDetails = solution.putObject("hotelDetails").put("hotelName", hotel.path("name").asText())
                .put("starRating", hotel.path("starRating").asText());
        hotelDetails.putArray("hotelAmenities");
        // the added nights and room follow the hotel's cancellation terms
        ArrayNode terms = hotelDetails.putArray("termsAndConditions");
        for (String[] info : EXTENSION_TERMS) {
            if (kind == null || kind.equals(info[0])) {
                terms.addObject().put("termsAndConditionInfo", info[1]).put("content", hotel.path("cancellationPolicy").asText());
            }
        }
        return solution;
    }

    /** Prices the nights added to a booked hotel trip; the quote is then booked by its result code. */
    private ObjectNode extendDetails(JsonNode rq) {
        JsonNode form = rq.path("extendStayForm");
        ObjectNode booking = booking(form.path("fenlarioItinerary").asText());
        ObjectNode rs = JSON.createObjectNode();
        LocalDate start = day(form.path("checkInDate").asText(), null);
        LocalDate end = day(form.path("checkOutDate").asText(), null);
        if (booking == null || !booking.path("status").asText().equals("Booked") || start == null || end == null || !end.isAfter(start)) {
            rs.putArray("extendStayErrorCollectionList").addObject().putArray("unclassifiedErrors").addObject()
                    .put("descriptionRawText", "Itinerary " + form.path("fenlarioItinerary").asText() + " cannot be extended to these dates");
            return rs;
        }
        JsonNode hotel = find("hotels", booking.path("productId").asText());
        // the booked stay with the party asked for (an added room's guests; the stay's own for nights)
        JsonNode occupancy = form.path("roomOccupancy");
        ObjectNode stay = booking.deepCopy().put("adults", occupancy.path("adultCount").asInt(booking.path("adults").asInt()))
                .put("children", occupancy.path("childCount").asInt(booking.path("children").asInt()));
        ObjectNode solution = extensionSolution(hotel, stay, start, end, form.path("extentionType").asText());
        String code = "EMS-" + booking.path("itineraryNumber").asText() + "-" + start + "-" + end;
        solution.put("searchResultCode", code);
        extensions.put(code, stay.put("hotel", hotel.path("id").asText()).put("start", start.toString()).put("end", end.toString()));
        JsonNode charges = hotelSolution(hotel, (int) ChronoUnit.DAYS.between(start, end), 1).path("summaryOfCharges");
        ObjectNode amounts = solution.putArray("hotelDisplayAmounts").addObject();
        amounts.set("averagePricePerNight", amount(charges.path("dailyRate").asDouble()));
        ObjectNode purchase = amounts.putObject("hotelPurchaseAmounts");
        purchase.set("price", amount(charges.path("subTotal").asDouble()));
        purchase.set("taxesAndFees", amount(charges.path("taxesAndFees").asDouble()));
        purchase.set("totalPurchaseAmount", amount(charges.path("total").asDouble()));
        amounts.set("supplierResortFeesPerNight", amount(0));
        amounts.set("supplierResortFeesPerStay", amount(0));
        amounts.set("totalStayAmount", amount(charges.path("total").asDouble()));
        rs.set("hotelSolution", solution);
        rs.put("email", booking.path("email").asText());
        return rs;
    }

    /** An extend-my-stay answer; one that lists errors comes as a bad request. */
    private static void send(HttpExchange exchange, ObjectNode extendStay) throws IOException {
        send(exchange, extendStay.has("extendStayErrorCollectionList") ? 400 : 200, extendStay);
    }

    private static ObjectNode amount(double value) {
        return JSON.createObjectNode().put("amount", value).put("currencyCode", "USD");
    }

    private ObjectNode cancel(JsonNode rq) {
        return cancelItinerary(text(rq, "itineraryNumber"));
    }

    private ObjectNode cancelItinerary(String itinerary) {
        ObjectNode booking = booking(itinerary);
        ObjectNode rs = JSON.createObjectNode();
        if (booking == null || booking.path("status").asText().equals("Canceled")) {
            // in the errors of a car cancellation's response (CarRetailCancellationRS)
            return error("4002", "Itinerary " + itinerary + " cannot be canceled");
        }
        booking.put("status", "Canceled");
        rs.put("itineraryNumber", booking.path("itineraryNumber").asLong());
        rs.put("status", "Canceled");
        return rs;
    }

    /** The cancellations the traveler of the token (the email of the path) has asked for. */
    private ObjectNode cancellationsRequested(String token, String email) {
        ObjectNode rs = JSON.createObjectNode();
        rs.put("email", URLDecoder.decode(email, StandardCharsets.UTF_8));
        ArrayNode numbers = rs.putArray("itineraryNumbers");
        String customerId = customerOf(token, null);
        for (ObjectNode booking : bookings) {
            if (booking.path("customerId").asText().equals(customerId) && booking.path("status").asText().equals("Canceled")) {
                numbers.add(booking.path("itineraryNumber").asLong());
            }
        }
        return rs;
    }

    // ---- accounts

    private ObjectNode login(JsonNode rq) {
        ObjectNode account = account(rq.path("loginId").asText(""));
        ObjectNode rs = JSON.createObjectNode();
        if (account == null || !account.path("password").asText().equals(rq.path("password").asText(""))) {
            rs.putArray("errorSet").addObject().put("code", 100160).put("message", "The email or password is incorrect");
            return rs;
        }
        rs.put("customerId", account.path("customerId").asText());
        rs.put("email", account.path("email").asText());
        rs.put("firstName", account.path("firstName").asText());
        rs.put("lastName", account.path("lastName").asText());
        rs.put("token", "tok-" + account.path("customerId").asText());
        return rs;
    }

    private ObjectNode createAccount(JsonNode rq) {
        String email = text(rq, "EmailAddress");
        if (email.isEmpty() || account(email) != null) {
            return error("5001", email.isEmpty() ? "An email is required" : "An account exists for " + email);
        }
        if (!text(rq, "Password").equals(text(rq, "PasswordConfirm"))) {
            return error("5002", "The passwords do not match");
        }
        ObjectNode account = JSON.createObjectNode();
        account.put("email", email).put("password", text(rq, "Password"))
                .put("customerId", String.valueOf(++lastCustomerId))
                .put("firstName", text(rq, "FirstName")).put("lastName", text(rq, "LastName"));
        accounts.add(account);
        ObjectNode rs = JSON.createObjectNode();
        rs.put("customerID", account.path("customerId").asText());
        rs.put("oauthToken", "tok-" + account.path("customerId").asText());
        return rs;
    }

    private ObjectNode deleteAccount(String token) {
        String customerId = customerOf(token, null);
        boolean removed = accounts.removeIf(a -> a.path("customerId").asText().equals(customerId));
        return removed ? JSON.createObjectNode().put("active", false).put("customerId", Long.parseLong(customerId)) : error("5003", "No account for this sign-in");
    }

    /** The profile sections the account holds: the customer, its travelers and its cards. */
    private ObjectNode profile(String token, JsonNode rq) {
        ObjectNode account = accountOf(token == null ? "tok-" + text(rq, "customerID") : token);
        if (account == null) {
            return error("1005", "The sign-in has expired or is unknown");
        }
        ObjectNode rs = JSON.createObjectNode();
        ArrayNode sections = rs.putArray("accountData");
        ObjectNode data = sections.addObject();
        data.put("type", "CustomerProfile").put("emailAddress", account.path("email").asText())
                .put("primaryPhoneNumber", account.path("phone").asText(null));
        data.putObject("name").put("firstName", account.path("firstName").asText()).put("lastName", account.path("lastName").asText());
        data.putObject("address").put("postalCode", account.path("postalCode").asText(null)).put("country", account.path("country").asText("US"));
        int index = 0;
        for (JsonNode traveler : account.path("travelers")) {
            sections.addObject().put("type", "TravelerInfo").put("index", index++).put("primary", traveler.path("primary").asBoolean())
                    .set("name", traveler.path("name"));
        }
        for (JsonNode card : account.path("cards")) {
            String number = card.path("number").asText();
            ObjectNode section = sections.addObject().put("type", "PaymentCard").put("cardNickName", card.path("nickName").asText())
                    .put("paymentCardType", card.path("type").asText())
                    .put("cardNumber", "************" + lastFour(number))
                    .put("expirationDate", card.path("expires").asText() + "-01T00:00:00");
            section.putObject("cardHolderInfo").setAll((ObjectNode) card.path("holder"));
        }
        return rs;
    }

    /** Edits the customer, or adds, replaces or deletes one traveler or card, as the AccountData's type says. */
    private ObjectNode updateProfile(String token, JsonNode rq) {
        ObjectNode account = accountOf(token);
        if (account == null) {
            return error("1005", "The sign-in has expired or is unknown");
        }
        JsonNode section = rq.has("PaymentCard") ? rq.path("PaymentCard") : rq.path("AccountData");
        boolean delete = section.path("delete").asBoolean();
        if (section.has("CardNumber") || section.has("cardNickName")) {
            ArrayNode cards = account.withArray("cards");
            String number = text(section, "CardNumber");
            String nickName = text(section, "cardNickName");
            for (int i = cards.size() - 1; i >= 0; i--) {
                String held = cards.get(i).path("number").asText();
                if (cards.get(i).path("nickName").asText().equals(nickName) || (!number.isEmpty()
                        && held.endsWith(lastFour(number)))) {
                    cards.remove(i);
                    // a changed card comes back with the masked number the profile gave out
                    number = number.startsWith("*") ? held : number;
                }
            }
            if (!delete) {
                if (!number.matches("\\d{12,19}")) {
                    return error("5006", "Enter a valid card number");
                }
                ObjectNode card = cards.addObject().put("number", number).put("nickName", nickName)
                        .put("type", text(section, "PaymentCardType")).put("expires", text(section, "ExpirationDate"));
                ObjectNode holder = card.putObject("holder");
                holder.putObject("name").put("firstName", text(section.path("CardHolderInfo"), "FirstName"))
                        .put("lastName", text(section.path("CardHolderInfo"), "LastName"));
                JsonNode address = section.path("CardHolderInfo").path("BillingAddress");
                holder.putObject("billingAddress").put("addressLine1", text(address, "AddressLine1"))
                        .put("addressLine2", text(address, "AddressLine2")).put("city", text(address, "City"))
                        .put("state", text(address, "State")).put("postalCode", text(address, "PostalCode"))
                        .put("country", text(address, "Country"));
            }
        } else if ("TravelerInfo".equals(section.path("xsi:type").asText())) {
            ArrayNode travelers = account.withArray("travelers");
            int index = section.path("index").asInt(travelers.size());
            ObjectNode traveler = JSON.createObjectNode().put("primary", section.path("primary").asBoolean());
            traveler.putObject("name").put("firstName", text(section, "FirstName")).put("lastName", text(section, "LastName"));
            if (delete && index < travelers.size()) {
                travelers.remove(index);
            } else if (!delete && index < travelers.size()) {
                // an edit keeps the traveler's primary flag: the app sets it only on a traveler it adds
                travelers.set(index, traveler.put("primary", travelers.get(index).path("primary").asBoolean()));
            } else if (!delete) {
                travelers.add(traveler);
            }
        } else {
            String email = text(section, "EmailAddress");
            if (!email.matches("[^@\\s]+@[^@\\s]+\\.[^@\\s]+")) {
                return error("5005", "Enter a valid email address");
            }
            account.put("email", email).put("firstName", text(section, "FirstName")).put("lastName", text(section, "LastName"))
                    .put("phone", text(section, "PrimaryPhoneNumber")).put("postalCode", text(section, "PostalCode"))
                    .put("country", text(section, "Country"));
            if (!text(section, "Password").isEmpty()) {
                account.put("password", text(section, "Password"));
            }
        }
        return JSON.createObjectNode();
    }

    private ObjectNode accountOf(String token) {
        String customerId = customerOf(token, null);
        for (ObjectNode account : accounts) {
            if (account.path("customerId").asText().equals(customerId)) {
                return account;
            }
        }
        return null;
    }

    // ---- user history and favorites

    /**
     * A new entry on top of the searching account's history, of the type and id given: the search it holds, to fill.
     * Its time is the search's to the millisecond, in the form the app reads: its recent searches are a set ordered
     * by time, so two entries of the same moment would be kept as one.
     */
    private ObjectNode historyEntry(JsonNode rq, String type, long id) {
        Instant at = Instant.now().truncatedTo(ChronoUnit.MILLIS);
        if (!history.isEmpty()) {
            Instant afterTheLast = Instant.parse(history.get(0).path("timestamp").asText()).plusMillis(1);
            at = at.isBefore(afterTheLast) ? afterTheLast : at;
        }
        ObjectNode entry = JSON.createObjectNode();
        entry.put("id", String.valueOf(id)).put("type", type).put("timestamp", at.toString())
                .put("customerId", accountId(rq.path("clientInfo").path("customerId").asText("")));
        history.add(0, entry);
        return entry.putObject("search");
    }

    /** A car search's region in the user history: the place as named when picked, its type as asked, its counter's coordinates. */
    private static ObjectNode carRegion(JsonNode criteria, String side, JsonNode counter) {
        return JSON.createObjectNode().put("longRegionName", criteria.path("location").path(side + "Location").asText())
                .put("regionType", criteria.path(side + "SearchLocationType").asText())
                .put("lat", counter.path("latitude").floatValue()).put("lng", counter.path("longitude").floatValue());
    }

    /** The account's searches or favorites; a request without a token of a stored account gets those made without one. */
    private ObjectNode userHistory(String token, boolean favorites) {
        String customerId = accountId(customerOf(token, ""));
        ArrayNode list = JSON.createArrayNode();
        for (ObjectNode entry : history) {
            if (entry.path("favorite").asBoolean() == favorites && entry.path("customerId").asText().equals(customerId)) {
                list.add(entry.deepCopy().without(List.of("customerId", "favorite")));
            }
        }
        ObjectNode rs = JSON.createObjectNode();
        rs.set("userHistory", list);
        return rs;
    }

    /** Keeps a copy of the user's history entry as a favorite, tagged FAV. */
    private ObjectNode addFavorite(String token, String historyId) {
        String customerId = accountId(customerOf(token, ""));
        for (ObjectNode entry : history) {
            if (entry.path("id").asText().equals(historyId) && !entry.path("favorite").asBoolean()
                    && entry.path("customerId").asText().equals(customerId)) {
                ObjectNode favorite = entry.deepCopy();
                favorite.put("id", "F" + nextFavorite.getAndIncrement()).put("favorite", true);
                favorite.putArray("tags").add("FAV");
                history.add(0, favorite);
                ObjectNode rs = JSON.createObjectNode().put("id", favorite.path("id").asText());
                rs.putArray("tags").add("FAV");
                return rs;
            }
        }
        return error("7001", "No search " + historyId + " in the user history");
    }

    private ObjectNode clearHistory(String token, boolean favorites, String id) {
        String customerId = accountId(customerOf(token, ""));
        history.removeIf(e -> e.path("favorite").asBoolean() == favorites && e.path("customerId").asText().equals(customerId)
                && (id == null || e.path("id").asText().equals(id)));
        return JSON.createObjectNode();
    }

    // ---- suggestions, offers and preferences

    /**
     * A discount code checked against the result it names: a code of the data file for this vertical
     * (its validFor ends so), within its dates, on a trip of at least its minimum spend, takes its
     * amount off the trip total (a hotel's as its details price it, a car's for its searched rental);
     * one past its end date is refused as expired.
     */
    private ObjectNode coupon(String vertical, JsonNode rq) {
        // a code typed at the booking, else the discount code of a link that came with the request
        String code = text(rq, "CouponCode").isEmpty() ? text(rq, "DiscountCode") : text(rq, "CouponCode");
        // a bed's offer is checked as its hotel
        JsonNode bedOffer = bedOffers.get(text(rq, "ResultID"));
        String resultId = bedOffer == null ? text(rq, "ResultID") : bedOffer.path("hotel").asText();
        JsonNode product = find(vertical.equals("hotel") ? "hotels" : "cars", resultId);
        for (JsonNode discount : data.path("discounts")) {
            LocalDate today = LocalDate.now();
            if (discount.path("code").asText().equalsIgnoreCase(code) && product != null
                    && discount.path("validFor").asText().endsWith(vertical.toUpperCase(Locale.US))
                    && !today.isBefore(LocalDate.parse(discount.path("startDate").asText()))) {
                if (today.isAfter(LocalDate.parse(discount.path("endDate").asText()))) {
                    return error("6004", "The coupon " + code + " has expired");
                }
                int[] stay = hotelStays.getOrDefault(resultId, new int[]{1, 1});
                float total = (vertical.equals("hotel") ? hotelSolution(product, stay[0], stay[1])
                        : carSolution(product, product, dates(carCriteria.getOrDefault(resultId, JSON.createObjectNode()).path("startAndEndDate"))))
                        .path("tripTotal").floatValue();
                float amount = (float) discount.path("amount").asDouble();
                if (total < discount.path("minimumSpend").asDouble()) {
                    // the minimum as a price in the code's currency
                    NumberFormat price = NumberFormat.getCurrencyInstance(Locale.US);
                    price.setCurrency(Currency.getInstance(discount.path("currencyCode").asText()));
                    return error("6003", "The coupon " + code + " needs a trip of at least " + price.format(discount.path("minimumSpend").asDouble()));
                }
                ObjectNode rs = JSON.createObjectNode();
                ObjectNode details = rs.putObject("couponDetails");
                details.put("couponValue", amount).put("couponCurrency", discount.path("currencyCode").asText())
                        .put("minAmount", discount.path("minimumSpend").asDouble());
                details.putObject("couponType").put("code", "FIXED").put("description", "Amount off the trip");
                rs.putObject("tripCharges").put("couponAmountApplied", amount).put("tripTotal", round(total - amount));
                return rs;
            }
        }
        return error("6002", "The coupon " + code + " is not valid");
    }

    private ObjectNode suggest(String q) {
        ObjectNode rs = JSON.createObjectNode();
        rs.put("q", q);
        rs.put("rc", "OK");
        ArrayNode regions = rs.putArray("sr");
        Map<String, ObjectNode> cities = new HashMap<>();
        for (String kind : new String[]{"hotels", "cars"}) {
            for (JsonNode item : data.path(kind)) {
                String city = item.path("city").asText();
                if (!q.isEmpty() && city.toLowerCase(Locale.US).startsWith(q.toLowerCase(Locale.US)) && !cities.containsKey(city)) {
                    ObjectNode region = regions.addObject();
                    cities.put(city, region);
                    region.put("gaiaId", String.valueOf(Math.abs(city.hashCode())));
                    region.put("type", "CITY");
                    region.putObject("regionNames").put("fullName", city + ", " + item.path("country").asText("US"))
                            .put("displayName", city).put("lastSearchName", city);
                    if (item.has("latitude")) {
                        region.putObject("coordinates").put("lat", item.path("latitude").asText())
                                .put("long", item.path("longitude").asText());
                    }
                }
                if (cities.containsKey(city) && item.has("airportCode") && !cities.get(city).has("hierarchyInfo")) {
                    // the city's airport, as the data file names it for its rental counters
                    cities.get(city).putObject("hierarchyInfo").putObject("airport")
                            .put("airportCode", item.path("airportCode").asText());
                }
            }
        }
        return rs;
    }

    /**
     * A discount code's details and its status: SUCCESS inside its start and end dates,
     * BUSINESS_ERROR (NOT_VALID_YET or EXPIRED) outside them, INVALID_INPUT for an unknown code.
     */
    private ObjectNode discount(String code) {
        ObjectNode rs = JSON.createObjectNode();
        ObjectNode status = rs.putObject("getDiscountStatus");
        for (JsonNode discount : data.path("discounts")) {
            if (discount.path("code").asText().equalsIgnoreCase(code)) {
                ObjectNode item = rs.putObject("discount");
                item.put("discountCode", discount.path("code").asText());
                item.putObject("amount").put("amount", discount.path("amount").asDouble())
                        .put("currencyCode", discount.path("currencyCode").asText());
                ObjectNode restriction = item.putObject("restriction");
                restriction.putObject("minimumSpend").put("amount", discount.path("minimumSpend").asDouble())
                        .put("currencyCode", discount.path("currencyCode").asText());
                LocalDate start = LocalDate.parse(discount.path("startDate").asText());
                LocalDate end = LocalDate.parse(discount.path("endDate").asText());
                DateTimeFormatter format = DateTimeFormatter.ofPattern("dd-MMM-yyyy HH:mm:ss 'GMT'", Locale.US);
                restriction.put("startDateTime", start.atStartOfDay().format(format))
                        .put("endDateTime", end.atStartOfDay().format(format))
                        .put("validFor", discount.path("validFor").asText());
                LocalDate today = LocalDate.now();
                String notValid = today.isBefore(start) ? "NOT_VALID_YET" : today.isAfter(end) ? "EXPIRED" : null;
                status.put("statusCodeCategory", notValid == null ? "SUCCESS" : "BUSINESS_ERROR");
                if (notValid != null) {
                    status.putArray("getDiscountErrorCollectionList").addObject().putObject("discountNotValidError")
                            .put("discountErrorType", notValid).put("descriptionRawText", "Code " + code + ": " + notValid);
                }
                return rs;
            }
        }
        status.put("statusCodeCategory", "INVALID_INPUT");
        return rs;
    }

    private ObjectNode subscriptions(String token, JsonNode update) {
        String customerId = customerOf(token, "");
        ArrayNode current = subscriptions.computeIfAbsent(customerId, k -> {
            ArrayNode list = JSON.createArrayNode();
            for (String type : new String[]{"TRIP_INFO", "PRICE_ALERTS", "SALES_AND_PROMOTION"}) {
                list.addObject().put("type", type).put("mode", "PUSH_NOTIFICATION").put("channel", "ALL").put("subscribed", true);
            }
            return list;
        });
        if (update != null && update.path("subscriptions").isArray()) {
            for (JsonNode changed : update.path("subscriptions")) {
                for (JsonNode item : current) {
                    if (item.path("type").asText().equals(changed.path("type").asText())
                            && item.path("mode").asText().equals(changed.path("mode").asText())) {
                        ((ObjectNode) item).put("subscribed", changed.path("subscribed").asBoolean());
                    }
                }
            }
        }
        ObjectNode rs = JSON.createObjectNode();
        rs.set("subscriptions", current.deepCopy());
        return rs;
    }

    private ObjectNode privacy(String token, JsonNode update) {
        String customerId = customerOf(token, "");
        if (update != null) {
            privacyOptOut.put(customerId, strings(update).contains("true"));
        }
        return JSON.createObjectNode().put("doNotSell", privacyOptOut.getOrDefault(customerId, false));
    }

    // ---- helpers

    private ObjectNode booking(String itinerary) {
        for (ObjectNode booking : bookings) {
            if (booking.path("itineraryNumber").asText().equals(itinerary)) {
                return booking;
            }
        }
        return null;
    }

    private ObjectNode account(String email) {
        for (ObjectNode account : accounts) {
            if (account.path("email").asText().equalsIgnoreCase(email)) {
                return account;
            }
        }
        return null;
    }

    /** The customer id if a stored account holds it; else "" (a guest, whom the app names "-1", or an account deleted). */
    private String accountId(String customerId) {
        return accounts.stream().anyMatch(account -> account.path("customerId").asText().equals(customerId)) ? customerId : "";
    }

    private String customerOf(String token, String fallback) {
        return token != null && token.startsWith("tok-") ? token.substring(4) : (fallback == null ? "" : fallback);
    }

    private JsonNode find(String kind, String id) {
        for (JsonNode item : data.path(kind)) {
            if (item.path("id").asText().equals(id)) {
                return item;
            }
            // a hotel sold opaquely too: its opaque offer is the hotel at its opaque rate and policy, under an id of its own
            if (item.has("opaqueRate") && (item.path("id").asText() + OPAQUE_OFFER).equals(id)) {
                return ((ObjectNode) item.deepCopy()).put("id", id).put("nightlyRate", item.path("opaqueRate").asDouble())
                        .put("cancellationPolicy", item.path("opaqueCancellationPolicy").asText(item.path("cancellationPolicy").asText()));
            }
        }
        return null;
    }

    /** The items of data.json within the miles of a point, nearest first; none without a point. */
    private static List<JsonNode> within(JsonNode items, double[] at, double miles) {
        List<JsonNode> near = new ArrayList<>();
        for (JsonNode item : items) {
            if (at != null && miles(at, item) <= miles) {
                near.add(item);
            }
        }
        near.sort((a, b) -> Double.compare(miles(at, a), miles(at, b)));
        return near;
    }

    /** The great-circle miles between a point and an item's latitude and longitude. */
    private static double miles(double[] at, JsonNode item) {
        double lat1 = Math.toRadians(at[0]);
        double lat2 = Math.toRadians(item.path("latitude").asDouble());
        double dLng = Math.toRadians(item.path("longitude").asDouble() - at[1]);
        double cos = Math.sin(lat1) * Math.sin(lat2) + Math.cos(lat1) * Math.cos(lat2) * Math.cos(dLng);
        return 3958.8 * Math.acos(Math.min(1, cos));
    }

    /** A "latitude,longitude" text as a point; null when it is not one. */
    private static double[] point(String latLng) {
        try {
            String[] parts = latLng.split(",");
            return new double[]{Double.parseDouble(parts[0]), Double.parseDouble(parts[1])};
        } catch (RuntimeException notAPoint) {
            return null;
        }
    }

    private static ObjectNode address(JsonNode item) {
        ObjectNode address = JSON.createObjectNode();
        address.put("addressLine1", item.path("addressLine1").asText()).put("city", item.path("city").asText())
                .put("state", item.path("state").asText()).put("postalCode", item.path("postalCode").asText())
                .put("country", item.path("country").asText());
        return address;
    }

    private static ObjectNode latLong(JsonNode item) {
        return JSON.createObjectNode().put("latitude", item.path("latitude").asDouble())
                .put("longitude", item.path("longitude").asDouble());
    }

    private static boolean matchesPlace(String name, String asked) {
        return !name.isEmpty() && asked.toLowerCase(Locale.US).contains(name.toLowerCase(Locale.US));
    }

    /** The start and end day of a {"start":..,"end":..} node; tonight and tomorrow when absent. */
    private static LocalDate[] dates(JsonNode range) {
        LocalDate start = day(range.path("start").asText(range.path("startDate").asText("")), LocalDate.now());
        LocalDate end = day(range.path("end").asText(range.path("endDate").asText("")), start.plusDays(1));
        return new LocalDate[]{start, end.isAfter(start) ? end : start.plusDays(1)};
    }

    private static LocalDate day(String text, LocalDate fallback) {
        if (text.length() >= 10) {
            try {
                return LocalDate.parse(text.substring(0, 10), DAY);
            } catch (RuntimeException ignored) {
                // not an ISO day: fall back
            }
        }
        return fallback;
    }

    /** Every text value under a node, space-separated. */
    private static String strings(JsonNode node) {
        StringBuilder all = new StringBuilder();
        if (node.isValueNode() && !node.isNull()) {
            all.append(node.asText());
        }
        for (JsonNode child : node) {
            all.append(' ').append(strings(child));
        }
        return all.toString();
    }

    /** The first value named so anywhere in the request (JSON field, XML element or attribute). */
    private static String text(JsonNode node, String name) {
        JsonNode found = node.findValue(name);
        return found != null && found.isValueNode() ? found.asText() : "";
    }

    /** A JSON body as it is; an XML body turned into a tree of elements, attributes and texts. */
    private static JsonNode parse(String body) {
        try {
            String trimmed = body.trim();
            if (trimmed.startsWith("<")) {
                Document doc = DocumentBuilderFactory.newInstance().newDocumentBuilder()
                        .parse(new ByteArrayInputStream(trimmed.getBytes(StandardCharsets.UTF_8)));
                return xml(doc.getDocumentElement());
            }
            return trimmed.isEmpty() ? JSON.createObjectNode() : JSON.readTree(trimmed);
        } catch (Exception e) {
            throw new IllegalArgumentException("Unreadable request body: " + e.getMessage());
        }
    }

    private static JsonNode xml(Element element) {
        NodeList children = element.getChildNodes();
        ObjectNode node = JSON.createObjectNode();
        boolean hasElements = false;
        for (int i = 0; i < children.getLength(); i++) {
            if (children.item(i) instanceof Element) {
                Element child = (Element) children.item(i);
                node.set(child.getTagName(), xml(child));
                hasElements = true;
            }
        }
        for (int i = 0; i < element.getAttributes().getLength(); i++) {
            node.put(element.getAttributes().item(i).getNodeName(), element.getAttributes().item(i).getNodeValue());
        }
        if (!hasElements && node.size() == 0) {
            return JSON.getNodeFactory().textNode(element.getTextContent().trim());
        }
        return node;
    }

    private static ObjectNode error(String code, String message) {
        ObjectNode rs = JSON.createObjectNode();
        rs.putObject("errors").putArray("error").addObject().put("code", code).put("message", message);
        return rs;
    }

    private static float round(double value) {
        return Math.round(value * 100) / 100f;
    }

    private static Matcher match(String regex, String path) {
        Matcher m = Pattern.compile(regex).matcher(path);
        return m.matches() ? m : null;
    }

    private static String bearer(String authorization) {
        return authorization == null ? null : authorization.replaceFirst("^Bearer ", "");
    }

    private static Map<String, String> query(String raw) {
        Map<String, String> params = new HashMap<>();
        if (raw != null) {
            for (String pair : raw.split("&")) {
                String[] kv = pair.split("=", 2);
                // a repeated parameter (a list) is kept as its values joined by commas
                params.merge(URLDecoder.decode(kv[0], StandardCharsets.UTF_8),
                        kv.length > 1 ? URLDecoder.decode(kv[1], StandardCharsets.UTF_8) : "", (a, b) -> a + "," + b);
            }
        }
        return params;
    }

    private static void send(HttpExchange exchange, int status, JsonNode body) throws IOException {
        byte[] bytes = JSON.writeValueAsBytes(body);
        exchange.getResponseHeaders().set("Content-Type", "application/json");
        exchange.sendResponseHeaders(status, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }

    private static void sendText(HttpExchange exchange, String type, String text) throws IOException {
        send(exchange, type, text.getBytes(StandardCharsets.UTF_8));
    }

    private static void send(HttpExchange exchange, String type, byte[] bytes) throws IOException {
        exchange.getResponseHeaders().set("Content-Type", type);
        exchange.sendResponseHeaders(200, bytes.length);
        try (OutputStream out = exchange.getResponseBody()) {
            out.write(bytes);
        }
    }
}
