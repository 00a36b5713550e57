/*
 * Declares the app's REST calls as a Retrofit interface whose methods are asynchronous: each
 * returns void and hands the parsed reply, or a failure, to the Callback it is given. Nested
 * static classes are the JSON request bodies and replies, which Gson reads and writes through
 * field names that match the JSON keys. Calls made for a signed-in user pass the session token as
 * the api_token query parameter. Public calls such as signup, login, getPages and getBonuses take
 * no token. Shared types such as Game, ProfileResponse and DateContainer appear inside several
 * replies.
 */
package com.raldavia.network;

import com.google.gson.annotations.SerializedName;

import java.io.Serializable;
import java.text.DateFormat;
import java.text.SimpleDateFormat;
import java.util.Date;

import retrofit.Callback;
import retrofit.http.Body;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public interface ServerAPI {
	public static final boolean RELEASE_SERVER = true;

	public static final String API_ENDPOINT = "https://api-host.example/api/v1";
	public static final String UPDATE_ENDPOINT = "https://api-host.example";
	/**
	 * PicassoDownloader puts this value in front of image paths by plain concatenation, so a
	 * trailing slash here would give a double slash in image URLs.
	 */
	public static final String IMAGES_ROOT = "https://api-host.example";
	public static final String IMAGES_ROOT_2 = "https://api-host.example";

	public static final String SECRET_HEADER_KEY = "x-admiral-app";
	public static final String SECRET_HEADER_VALUE = "1";

	/**
	 * refCode fills the {refcode} path segment as given; the reply carries the newest version
	 * number and the URL to download it from.
	 */
	@GET("/app_version/{refcode}")
	public void getUpdateAvailable(@Path("refcode") String refCode, Callback<GetUpdateAvailableResponse> callback);

	static class GetUpdateAvailableResponse {
		public int current;
		public String download_url;
	}

	/**
	 * Callback<Object> leaves the reply unmapped to any model class, so callers get only success
	 * or failure and an untyped parsed value.
	 */
	@POST("/register_push")
	public void registerPush(@Query("api_token") String token, @Body RegisterPushParams params, Callback<Object> callback);

	static class RegisterPushParams {
		public String device_id;
		public String registration_id;
		public String ref_id;

		public RegisterPushParams(String device_id, String registration_id, String ref_id) {
			this.device_id = device_id;
			this.registration_id = registration_id;
			this.ref_id = ref_id;
		}
	}

	/**
	 * Can be passed to registerPush because it is a RegisterPushParams; Gson's toJson(Object)
	 * serializes the runtime class, so user_id is added to the JSON body.
	 */
	static class RegisterPushParamsWithUser extends RegisterPushParams {
		public int user_id;

		public RegisterPushParamsWithUser(String device_id, String registration_id, String ref_id, int user_id) {
			super(device_id, registration_id, ref_id);
			this.user_id = user_id;
		}
	}

	@POST("/signup")
	public void signup(@Body SignupParams params, Callback<SignupResponse> callback);

	static class SignupParams {
		public String email;
		public String login;
		public String password;
		public String bonus;
		public boolean receive_emails;
		public String device_id;
		public String ref_id;
		/**
		 * Starts as true, so every sign-up states that the rules were accepted unless the caller
		 * clears the field before sending.
		 */
		public boolean rule_confirmed = true;

		/**
		 * The email doubles as the login name; bonus, device_id and ref_id stay null, and
		 * receive_emails stays false, until they are set afterwards.
		 */
		public SignupParams(String email, String password) {
			this.email = email;
			this.login = email;
			this.password = password;
		}
	}

	static class SignupResponse {
		public String token;
		public ProfileResponse profile;
	}

	@POST("/login")
	public void login(@Body LoginParams params, Callback<LoginResponse> callback);

	static class LoginParams {
		public String login;
		public String password;
		public String captcha_text;
		public String ref_id;
		public String device_id;

		/**
		 * The captcha argument fills captcha_text; ref_id and device_id stay null unless they are
		 * assigned before the call.
		 */
		public LoginParams(String login, String password, String captcha) {
			this.login = login;
			this.password = password;
			this.captcha_text = captcha;
		}
	}

	/**
	 * Because this implements Serializable, every field type (ProfileResponse, Game and the
	 * DateContainer inside the profile) must also be Serializable, or Java serialization throws
	 * NotSerializableException at run time.
	 */
	static class LoginResponse implements Serializable {
		public String token;
		public ProfileResponse profile;
		public Game[] games;
	}

	@POST("/request_password_reset")
	public void requestPasswordRecovery(@Body RecoveryParams params, Callback<Object> callback);

	static class RecoveryParams {
		public String email;

		public RecoveryParams(String email) {
			this.email = email;
		}
	}

	/**
	 * getGamesFavorite answers with the same GamesResponse shape, so both lists can be handled by
	 * the same code.
	 */
	@GET("/games")
	public void getGames(@Query("api_token") String token, Callback<GamesResponse> callback);

	static class GamesResponse {
		public Game[] games;
	}

	@GET("/games/{id}")
	public void getGameInfo(@Query("api_token") String token, @Path("id") int id, Callback<GameInfoResponse> callback);

	static class GameInfoResponse {
		public Game game;
	}

	/**
	 * Demo and play both answer with a UrlResponse; only the last path segment after the game id
	 * differs.
	 */
	@GET("/games/{id}/demo")
	public void getGameDemoUrl(@Query("api_token") String token, @Path("id") int id, Callback<UrlResponse> callback);

	@GET("/games/{id}/play")
	public void getGamePlayUrl(@Query("api_token") String token, @Path("id") int id, Callback<UrlResponse> callback);

	@GET("/cashier")
	public void getCashierUrl(@Query("api_token") String token, Callback<CashierResponse> callback);

	@GET("/profile")
	public void getProfile(@Query("api_token") String token, Callback<ProfileResponse> callback);

	/**
	 * Reply of getProfile, postProfile and postPassword, and also nested in the sign-up and login
	 * replies, so a field added here is read in all five places.
	 */
	static class ProfileResponse implements Serializable {
		public int id;
		public String nickname;
		public String currency;
		public String email;
		public boolean email_confirmed;
		public String phone;
		public boolean phone_confirmed;
		public DateContainer birthdate;
		/**
		 * Gender comes back as this boolean, while PostProfile sends it as the MALE or FEMALE
		 * string.
		 */
		public boolean male;
		public String login;
		public DateContainer registered_at;
		public boolean receive_emails;
		public float balance;
		public float points;
		public int status_id;
	}

	@POST("/profile")
	public void postProfile(@Query("api_token") String token, @Body PostProfile params, Callback<ProfileResponse> callback);

	static class PostProfile implements Serializable {
		public static final String MALE = "male";
		public static final String FEMALE = "female";

		public String nickname;
		public String email;
		public String phone;
		/**
		 * Primitive fields are always sent, so an unset date part goes out as 0; the birth date is
		 * sent as three numbers but read back as one DateContainer.
		 */
		public int birthdate_y;
		public int birthdate_m;
		public int birthdate_d;
		public String gender;
		public boolean receive_emails;
	}

	@POST("/change_password")
	public void postPassword(@Query("api_token") String token, @Body ChangePassword params, Callback<ProfileResponse> callback);

	/**
	 * The new password and its confirmation are both sent as given; nothing in this class compares
	 * them.
	 */
	static class ChangePassword {
		public String current_password;
		public String password;
		public String password_confirmation;
	}

	@GET("/pages")
	public void getPages(Callback<PagesResponse> callback);

	static class PagesResponse {
		public Page[] pages;

		public static class Page {
			public String title;
			public String content;

			/**
			 * The JSON key url is read into id, so each page is identified by its URL.
			 */
			@SerializedName("url")
			public String id;
		}
	}

	@GET("/support_chat")
	public void getSupportChat(@Query("api_token") String token, Callback<HtmlResponse> callback);

	static class HtmlResponse {
		public String html;
	}

	@GET("/payments")
	public void getPayments(@Query("api_token") String token, Callback<PaymentsResponse> callback);

	static class PaymentsResponse implements Serializable {
		public Payment[] payments;

		public static class Payment implements Serializable {
			public int id;
			public String type;
			public float amount;
		}
	}

	@GET("/tourneys")
	public void getTournaments(@Query("api_token") String token, Callback<TournamentsResponse> callback);

	static class TournamentsResponse {
		/**
		 * The reply holds a single tourney object, not an array, so one tournament comes back per
		 * call.
		 */
		public Tournament tourney;
	}

	static class Tournament implements Serializable {
		public int id;
		public String title;
		public String description;
		public String icon;
		public DateContainer time_from;
		public DateContainer time_till;
		/**
		 * Ids of the games this tournament covers, matching Game.id.
		 */
		public int[] game_ids;
		public String rating_type;
		public StatusInfo status_info;

		public static class StatusInfo implements Serializable {
			public int user_position;
			public Leader[] leaders;

			public static class Leader implements Serializable {
				public String nickname;
				public LeaderPrise prise;
				public float result;
				public int id;
				public String last_played_game;

				public static class LeaderPrise implements Serializable {
					public float amount;
					public float points;
				}
			}
		}
	}

	@POST("/request_email_confirmation")
	public void postRequestEmailConfirmation(@Query("api_token") String token, Callback<Object> callback);

	@POST("/request_phone_confirmation")
	public void postRequestPhoneConfirmation(@Query("api_token") String token, @Body PostRequestPhoneConfirmation params, Callback<Object> callback);

	static class PostRequestPhoneConfirmation {
		public String phone;

		public PostRequestPhoneConfirmation(String phone) {
			this.phone = phone;
		}
	}

	@POST("/confirm_phone")
	public void postPhoneConfirmationCode(@Query("api_token") String token, @Body PostPhoneConfirmationCode params, Callback<Object> callback);

	static class PostPhoneConfirmationCode {
		public String code;

		public PostPhoneConfirmationCode(String code) {
			this.code = code;
		}
	}

	/**
	 * Answers with ChangeCurrencyResponse, which has no fields, so Gson drops the reply body and
	 * the callback only signals success or failure.
	 */
	@POST("/change_language")
	public void postChangeLanguage(@Query("api_token") String token, @Body PostChangeLanguageParams params, Callback<ChangeCurrencyResponse> callback);

	static class PostChangeLanguageParams {
		public String lang;
	}

	@POST("/choose_currency")
	public void postChangeCurrency(@Query("api_token") String token, @Body PostChangeCurrencyParams params, Callback<ChangeCurrencyResponse> callback);

	static class ChangeCurrencyResponse implements Serializable {
	}

	static class PostChangeCurrencyParams {
		public String currency;
	}

	/**
	 * page goes into the query string as an int, so it is always sent, 0 included.
	 */
	@GET("/news")
	public void getNews(@Query("api_token") String token, @Query("page") int page, Callback<NewsResponse> callback);

	static class NewsResponse {
		public News[] news;

		public static class News {
			public int id;
			public String title;
			public DateContainer created_at;
			public String icon;
			public String content;
		}
	}

	/**
	 * Adding and removing a favourite differ only in path; neither call sends a body, and the
	 * reply is not mapped to a model.
	 */
	@POST("/games/{id}/favorite_add")
	public void postFavoritesAdd(@Query("api_token") String token, @Path("id") int id, Callback<Object> callback);

	@POST("/games/{id}/favorite_remove")
	public void postFavoritesRemove(@Query("api_token") String token, @Path("id") int id, Callback<Object> callback);

	@GET("/games/favorite")
	public void getGamesFavorite(@Query("api_token") String token, Callback<GamesResponse> callback);

	@GET("/points_exchange/rate")
	public void getPointsExchangeRate(@Query("api_token") String token, Callback<PointsExchangeRateResponse> callback);

	static class PointsExchangeRateResponse {
		public float rate;
	}

	@POST("/points_exchange/exchange")
	public void postExchangePoints(@Query("api_token") String token, @Body PostExchangeParams params, Callback<PostExchangeResponse> callback);

	/**
	 * The number of points to convert; as an int it is always sent, 0 included.
	 */
	static class PostExchangeParams {
		public int points;
	}

	/**
	 * A fractional rate gives fractional amounts and totals, so these are floats.
	 */
	static class PostExchangeResponse {
		public boolean exchanged;
		public float amount;
		public int points;
		public float total_points;
		public float total_balance;
	}

	@GET("/signup_bonuses")
	public void getBonuses(Callback<GetBonusesResponse> callback);

	static class GetBonusesResponse {
		public static class Bonus {
			public String id;
			public String icon;
			public String description;
		}

		public Bonus[] signup_bonuses;
	}

	@GET("/signup_bonuses/activation_status")
	void getBonusActivationStatus(@Query("api_token") String token, Callback<GetBonusActivationStatusResponse> callback);

	static class GetBonusActivationStatusResponse {
		/**
		 * Reuses the Bonus shape from the sign-up list for the single bonus whose status is asked
		 * for.
		 */
		public GetBonusesResponse.Bonus bonus;
	}

	@POST("/signup_bonuses/activate")
	void postBonusActivate(@Query("api_token") String token, Callback<PostBonusActivateResponse> callback);

	static class PostBonusActivateResponse {
		public String status;
		public String message;
	}

	/**
	 * An array lets one failed call report several problems, each ErrorDescription naming its
	 * field and message.
	 */
	static class ErrorResponse {
		public ErrorDescription[] errors;
	}

	static class ErrorDescription implements Serializable {
		public String type;
		public String captcha;
		public String message;
		public String field;
		public String code;
	}

	static class DateContainer implements Serializable {
		public Date date;

		public DateContainer(Date date) {
			this.date = date;
		}

		/**
		 * Uses the default locale and the default medium date style; a new formatter is built on
		 * each call, and date must be non-null.
		 */
		public String format() {
			return SimpleDateFormat.getDateInstance().format(date);
		}

		/**
		 * Same as format, but in LONG style, which writes the month as a word.
		 */
		public String formatLong() {
			return SimpleDateFormat.getDateInstance(DateFormat.LONG).format(date);
		}
	}

	static class Game implements Serializable {
		public int id;
		public String title;
		public String icon;

		/**
		 * new is a Java keyword, so the JSON key new is mapped onto is_new.
		 */
		@SerializedName("new")
		public boolean is_new;
		public boolean gotd;
		public int category_id;
		public String big_icon;
		public String api_icon;
		public String conditions;

		/**
		 * Only games in category 1 qualify; for example, category_id 2 gives false.
		 */
		public boolean canAddToFavorites() {
			return category_id == 1;
		}

		@Override
		public String toString() {
			// For example, title "Roulette" with id 7 gives "Roulette (7)", and a null title
			// prints as "null (7)".
			return title + " (" + id + ")";
		}
	}

	static class UrlResponse implements Serializable {
		public String url;
	}

	static class ActionsResponse implements Serializable {
		public static class Action implements Serializable {
			public int id;
			public String title;
			public String description;
			public String icon;
			public String tagline;
		}

		/**
		 * The list read from the /offers reply that getActions asks for.
		 */
		public Action[] offers;
	}

	static class CashierResponse implements Serializable {
		public String url;
		public String[] currencies;
	}

	@GET("/offers")
	public void getActions(@Query("api_token") String token, Callback<ActionsResponse> callback);
}
