/*
 * Holds a table of named one-character strings, each a single code point in Unicode's Private Use
 * Area between U+F101 and U+F409, so callers can refer to a character by name instead of by
 * escape. There are no methods and no mutable state: every member is a compile-time constant that
 * the compiler copies into each place it is used, so nothing here runs at startup and no call
 * order matters. Many names share one value, so the table maps names to characters but not
 * characters back to a single name. These characters only look as intended when drawn in a
 * typeface that defines glyphs at these code points, and nothing in this object chooses that
 * typeface.
 */
package com.cyratia.cyratia.core.constants

/**
 * A Kotlin object, so there is one instance and members are read as MaterialIcons.NAME; because
 * every member is const, each read compiles to the literal itself rather than a field lookup.
 * Names follow ASCII order, in which underscore sorts after letters and digits: MATERIAL_ACCOUNTS
 * precedes MATERIAL_ACCOUNT_ADD and MATERIAL_CARET_UP precedes MATERIAL_CAR_TAXI. That order
 * groups names that share a prefix, but aliases with different prefixes still end up far apart.
 */
object MaterialIcons {

    /**
     * Each value is one UTF-16 unit written as a Unicode escape, so MATERIAL_3D_ROTATION.length is
     * 1 and MATERIAL_3D_ROTATION[0].code is 0xF101. Because const values are inlined, a change
     * made here reaches already compiled callers only after they are rebuilt.
     */
    const val MATERIAL_3D_ROTATION = "\uf101"

    const val MATERIAL_500PX = "\uf3ee"

    const val MATERIAL_8TRACKS = "\uf3ef"

    const val MATERIAL_ACCOUNT = "\uf207"

    const val MATERIAL_ACCOUNTS = "\uf20d"

    const val MATERIAL_ACCOUNTS_ADD = "\uf208"

    const val MATERIAL_ACCOUNTS_ALT = "\uf209"

    const val MATERIAL_ACCOUNTS_LIST = "\uf20b"

    const val MATERIAL_ACCOUNTS_LIST_ALT = "\uf20a"

    const val MATERIAL_ACCOUNTS_OUTLINE = "\uf20c"

    const val MATERIAL_ACCOUNT_ADD = "\uf1ff"

    const val MATERIAL_ACCOUNT_BOX = "\uf203"

    const val MATERIAL_ACCOUNT_BOX_MAIL = "\uf200"

    const val MATERIAL_ACCOUNT_BOX_O = "\uf201"

    const val MATERIAL_ACCOUNT_BOX_PHONE = "\uf202"

    /**
     * Same string as MATERIAL_CALENDAR_ACCOUNT further down, which uses the same two words in the
     * other order.
     */
    const val MATERIAL_ACCOUNT_CALENDAR = "\uf204"

    const val MATERIAL_ACCOUNT_CIRCLE = "\uf205"

    const val MATERIAL_ACCOUNT_O = "\uf206"

    const val MATERIAL_ADB = "\uf33a"

    const val MATERIAL_AIRLINE_SEAT_FLAT = "\uf3cb"

    const val MATERIAL_AIRLINE_SEAT_FLAT_ANGLED = "\uf3ca"

    const val MATERIAL_AIRLINE_SEAT_INDIVIDUAL_SUITE = "\uf3cc"

    const val MATERIAL_AIRLINE_SEAT_LEGROOM_EXTRA = "\uf3cd"

    const val MATERIAL_AIRLINE_SEAT_LEGROOM_NORMAL = "\uf3ce"

    const val MATERIAL_AIRLINE_SEAT_LEGROOM_REDUCED = "\uf3cf"

    const val MATERIAL_AIRLINE_SEAT_RECLINE_EXTRA = "\uf3d0"

    const val MATERIAL_AIRLINE_SEAT_RECLINE_NORMAL = "\uf3d1"

    const val MATERIAL_AIRPLANE = "\uf103"

    /**
     * Shares its character with MATERIAL_AIRPLANE, as do MATERIAL_LOCAL_AIRPORT and
     * MATERIAL_RATE_REVIEW, so four names resolve to one string. In a when over a string, a branch
     * for MATERIAL_RATE_REVIEW placed after one for MATERIAL_AIRPLANE never matches, because the
     * first equal branch wins.
     */
    const val MATERIAL_AIRPLANEMODE_ACTIVE = "\uf103"

    const val MATERIAL_AIRPLANEMODE_INACTIVE = "\uf102"

    /**
     * Equal to MATERIAL_AIRPLANEMODE_INACTIVE. The inactive/off pair and the active/plain pair sit
     * on neighbouring code points, 0xF102 and 0xF103.
     */
    const val MATERIAL_AIRPLANE_OFF = "\uf102"

    const val MATERIAL_AIRPLAY = "\uf3d2"

    const val MATERIAL_ALARM = "\uf32d"

    const val MATERIAL_ALARM_ADD = "\uf32b"

    const val MATERIAL_ALARM_CHECK = "\uf329"

    const val MATERIAL_ALARM_OFF = "\uf32a"

    /**
     * Same string as MATERIAL_ALARM_ADD, with MATERIAL_ALARM_CHECK and MATERIAL_ALARM_OFF sorted
     * in between. Editing one of the pair does not change the other.
     */
    const val MATERIAL_ALARM_PLUS = "\uf32b"

    const val MATERIAL_ALARM_SNOOZE = "\uf32c"

    const val MATERIAL_ALBUM = "\uf104"

    const val MATERIAL_ALERT_CIRCLE = "\uf1f1"

    const val MATERIAL_ALERT_CIRCLE_O = "\uf1f0"

    const val MATERIAL_ALERT_OCTAGON = "\uf1f2"

    const val MATERIAL_ALERT_POLYGON = "\uf1f3"

    const val MATERIAL_ALERT_TRIANGLE = "\uf1f4"

    const val MATERIAL_AMAZON = "\uf3f0"

    const val MATERIAL_ANDROID = "\uf33b"

    const val MATERIAL_ANDROID_ALT = "\uf33a"

    const val MATERIAL_APPLE = "\uf33c"

    const val MATERIAL_APPS = "\uf313"

    const val MATERIAL_ARCHIVE = "\uf105"

    const val MATERIAL_ARROWS = "\uf2f0"

    const val MATERIAL_ARROW_BACK = "\uf2ea"

    const val MATERIAL_ARROW_FORWARD = "\uf2ee"

    const val MATERIAL_ARROW_IN = "\uf2e9"

    /**
     * Repeats MATERIAL_ARROW_BACK. The entry after the next one, MATERIAL_ARROW_LEFT_BOTTOM,
     * repeats MATERIAL_ARROW_IN, so neither left-hand name adds a new code point.
     */
    const val MATERIAL_ARROW_LEFT = "\uf2ea"

    const val MATERIAL_ARROW_LEFT_BOTTOM = "\uf2e9"

    const val MATERIAL_ARROW_MERGE = "\uf2eb"

    const val MATERIAL_ARROW_MISSED = "\uf2ec"

    const val MATERIAL_ARROW_OUT = "\uf2ed"

    /**
     * Repeats MATERIAL_ARROW_FORWARD, and MATERIAL_ARROW_RIGHT_TOP repeats MATERIAL_ARROW_OUT.
     * That mirrors the left-hand pairs, so the eleven ARROW_ constants cover only seven distinct
     * characters.
     */
    const val MATERIAL_ARROW_RIGHT = "\uf2ee"

    const val MATERIAL_ARROW_RIGHT_TOP = "\uf2ed"

    const val MATERIAL_ARROW_SPLIT = "\uf2ef"

    const val MATERIAL_ASPECT_RATIO = "\uf365"

    const val MATERIAL_ASPECT_RATIO_ALT = "\uf364"

    const val MATERIAL_ASSIGNMENT = "\uf10c"

    const val MATERIAL_ASSIGNMENT_ACCOUNT = "\uf106"

    const val MATERIAL_ASSIGNMENT_ALERT = "\uf107"

    const val MATERIAL_ASSIGNMENT_CHECK = "\uf108"

    /**
     * Same value as MATERIAL_PASTE. A character taken from one of these names compares equal to
     * the other.
     */
    const val MATERIAL_ASSIGNMENT_O = "\uf109"

    const val MATERIAL_ASSIGNMENT_RETURN = "\uf10a"

    const val MATERIAL_ASSIGNMENT_RETURNED = "\uf10b"

    const val MATERIAL_ATTACHMENT = "\uf10e"

    const val MATERIAL_ATTACHMENT_ALT = "\uf10d"

    const val MATERIAL_AUDIO = "\uf10f"

    const val MATERIAL_BADGE_CHECK = "\uf110"

    const val MATERIAL_BALANCE = "\uf112"

    const val MATERIAL_BALANCE_WALLET = "\uf111"

    const val MATERIAL_BATTERY = "\uf116"

    const val MATERIAL_BATTERY_ALERT = "\uf113"

    const val MATERIAL_BATTERY_CHARGING = "\uf114"

    /**
     * Same value as MATERIAL_BATTERY_CHARGING, so the string alone cannot show which of the two
     * names produced it.
     */
    const val MATERIAL_BATTERY_FLASH = "\uf114"

    const val MATERIAL_BATTERY_UNKNOWN = "\uf115"

    const val MATERIAL_BEHANCE = "\uf33d"

    const val MATERIAL_BIKE = "\uf117"

    const val MATERIAL_BLOCK = "\uf119"

    const val MATERIAL_BLOCK_ALT = "\uf118"

    const val MATERIAL_BLOGGER = "\uf3f1"

    const val MATERIAL_BLUETOOTH = "\uf282"

    const val MATERIAL_BLUETOOTH_CONNECTED = "\uf27e"

    const val MATERIAL_BLUETOOTH_OFF = "\uf27f"

    const val MATERIAL_BLUETOOTH_SEARCH = "\uf280"

    const val MATERIAL_BLUETOOTH_SETTING = "\uf281"

    const val MATERIAL_BLUR = "\uf369"

    const val MATERIAL_BLUR_CIRCULAR = "\uf366"

    const val MATERIAL_BLUR_LINEAR = "\uf367"

    const val MATERIAL_BLUR_OFF = "\uf368"

    const val MATERIAL_BOAT = "\uf11a"

    const val MATERIAL_BOOK = "\uf11c"

    const val MATERIAL_BOOKMARK = "\uf11e"

    const val MATERIAL_BOOKMARK_OUTLINE = "\uf11d"

    const val MATERIAL_BOOK_IMAGE = "\uf11b"

    /**
     * Equal to MATERIAL_BOOK_IMAGE. A reverse lookup from this character to a name has to choose
     * between the two.
     */
    const val MATERIAL_BOOK_PHOTO = "\uf11b"

    const val MATERIAL_BORDER_ALL = "\uf22b"

    const val MATERIAL_BORDER_BOTTOM = "\uf22c"

    const val MATERIAL_BORDER_CLEAR = "\uf22d"

    const val MATERIAL_BORDER_COLOR = "\uf22e"

    const val MATERIAL_BORDER_HORIZONTAL = "\uf22f"

    const val MATERIAL_BORDER_INNER = "\uf230"

    const val MATERIAL_BORDER_LEFT = "\uf231"

    const val MATERIAL_BORDER_OUTER = "\uf232"

    const val MATERIAL_BORDER_RIGHT = "\uf233"

    const val MATERIAL_BORDER_STYLE = "\uf234"

    const val MATERIAL_BORDER_TOP = "\uf235"

    const val MATERIAL_BORDER_VERTICAL = "\uf236"

    /**
     * MATERIAL_BRIGHTNESS_2 through MATERIAL_BRIGHTNESS_7 sit on consecutive code points, so for n
     * in 2..7 the character is (0xF368 + n).toChar(): n = 2 gives 0xF36A and n = 7 gives 0xF36F.
     * Outside that range the formula lands on other entries, for example n = 8 gives
     * MATERIAL_BRIGHTNESS_AUTO at 0xF370.
     */
    const val MATERIAL_BRIGHTNESS_2 = "\uf36a"

    const val MATERIAL_BRIGHTNESS_3 = "\uf36b"

    const val MATERIAL_BRIGHTNESS_4 = "\uf36c"

    const val MATERIAL_BRIGHTNESS_5 = "\uf36d"

    const val MATERIAL_BRIGHTNESS_6 = "\uf36e"

    const val MATERIAL_BRIGHTNESS_7 = "\uf36f"

    const val MATERIAL_BRIGHTNESS_AUTO = "\uf370"

    /**
     * Not a separate character: it equals MATERIAL_BRIGHTNESS_7. The next two equal
     * MATERIAL_BRIGHTNESS_5 and MATERIAL_BRIGHTNESS_6, so the high, low and medium names reuse
     * three of the numbered steps.
     */
    const val MATERIAL_BRIGHTNESS_HIGH = "\uf36f"

    const val MATERIAL_BRIGHTNESS_LOW = "\uf36d"

    const val MATERIAL_BRIGHTNESS_MEDIUM = "\uf36e"

    const val MATERIAL_BRIGHTNESS_SETTING = "\uf371"

    const val MATERIAL_BROKEN_IMAGE = "\uf372"

    const val MATERIAL_BRUSH = "\uf11f"

    const val MATERIAL_BUG = "\uf120"

    const val MATERIAL_BUS = "\uf121"

    const val MATERIAL_CAKE = "\uf122"

    const val MATERIAL_CALENDAR = "\uf332"

    /**
     * Same character as MATERIAL_ACCOUNT_CALENDAR, which is declared far above under the ACCOUNT_
     * prefix.
     */
    const val MATERIAL_CALENDAR_ACCOUNT = "\uf204"

    const val MATERIAL_CALENDAR_ALT = "\uf32e"

    const val MATERIAL_CALENDAR_CHECK = "\uf32f"

    const val MATERIAL_CALENDAR_CLOSE = "\uf330"

    const val MATERIAL_CALENDAR_NOTE = "\uf331"

    /**
     * Repeats MATERIAL_CALENDAR_CLOSE. The two names give equal strings, so they cannot be told
     * apart by value.
     */
    const val MATERIAL_CALENDAR_REMOVE = "\uf330"

    const val MATERIAL_CAMERA = "\uf28c"

    const val MATERIAL_CAMERA_ADD = "\uf283"

    const val MATERIAL_CAMERA_ALT = "\uf284"

    const val MATERIAL_CAMERA_BW = "\uf285"

    const val MATERIAL_CAMERA_FRONT = "\uf286"

    const val MATERIAL_CAMERA_MIC = "\uf287"

    /**
     * Same value as MATERIAL_CAMERA_BW. The CAMERA_ run therefore has one more name than it has
     * distinct characters.
     */
    const val MATERIAL_CAMERA_MONOCHROME_PHOTOS = "\uf285"

    const val MATERIAL_CAMERA_PARTY_MODE = "\uf288"

    const val MATERIAL_CAMERA_REAR = "\uf289"

    const val MATERIAL_CAMERA_ROLL = "\uf28a"

    const val MATERIAL_CAMERA_SWITCH = "\uf28b"

    const val MATERIAL_CAR = "\uf125"

    const val MATERIAL_CARD = "\uf129"

    const val MATERIAL_CARD_ALERT = "\uf28d"

    const val MATERIAL_CARD_GIFTCARD = "\uf126"

    const val MATERIAL_CARD_MEMBERSHIP = "\uf127"

    const val MATERIAL_CARD_OFF = "\uf28e"

    const val MATERIAL_CARD_SD = "\uf28f"

    const val MATERIAL_CARD_SIM = "\uf290"

    const val MATERIAL_CARD_TRAVEL = "\uf128"

    const val MATERIAL_CARET_DOWN = "\uf2f2"

    const val MATERIAL_CARET_DOWN_CIRCLE = "\uf2f1"

    const val MATERIAL_CARET_LEFT = "\uf2f4"

    const val MATERIAL_CARET_LEFT_CIRCLE = "\uf2f3"

    const val MATERIAL_CARET_RIGHT = "\uf2f6"

    const val MATERIAL_CARET_RIGHT_CIRCLE = "\uf2f5"

    const val MATERIAL_CARET_UP = "\uf2f8"

    const val MATERIAL_CARET_UP_CIRCLE = "\uf2f7"

    /**
     * Sorted after every MATERIAL_CARET_ name because 'E' comes before '_' in ASCII. Its value
     * equals MATERIAL_LOCAL_TAXI.
     */
    const val MATERIAL_CAR_TAXI = "\uf123"

    /**
     * Equal to MATERIAL_LOCAL_CAR_WASH. Both resolve to 0xF124.
     */
    const val MATERIAL_CAR_WASH = "\uf124"

    const val MATERIAL_CASE = "\uf12d"

    const val MATERIAL_CASE_CHECK = "\uf12a"

    const val MATERIAL_CASE_DOWNLOAD = "\uf12b"

    const val MATERIAL_CASE_PLAY = "\uf12c"

    const val MATERIAL_CAST = "\uf12f"

    const val MATERIAL_CAST_CONNECTED = "\uf12e"

    const val MATERIAL_CENTER_FOCUS_STRONG = "\uf373"

    const val MATERIAL_CENTER_FOCUS_WEAK = "\uf374"

    const val MATERIAL_CHART = "\uf131"

    const val MATERIAL_CHART_DONUT = "\uf130"

    const val MATERIAL_CHECK = "\uf26b"

    const val MATERIAL_CHECK_ALL = "\uf267"

    const val MATERIAL_CHECK_CIRCLE = "\uf269"

    const val MATERIAL_CHECK_CIRCLE_U = "\uf268"

    const val MATERIAL_CHECK_SQUARE = "\uf26a"

    const val MATERIAL_CHEVRON_DOWN = "\uf2f9"

    const val MATERIAL_CHEVRON_LEFT = "\uf2fa"

    const val MATERIAL_CHEVRON_RIGHT = "\uf2fb"

    const val MATERIAL_CHEVRON_UP = "\uf2fc"

    const val MATERIAL_CIRCLE = "\uf26d"

    const val MATERIAL_CIRCLE_O = "\uf26c"

    const val MATERIAL_CITY = "\uf133"

    const val MATERIAL_CITY_ALT = "\uf132"

    const val MATERIAL_CLOSE = "\uf136"

    const val MATERIAL_CLOSED_CAPTION = "\uf3d3"

    const val MATERIAL_CLOSE_CIRCLE = "\uf135"

    const val MATERIAL_CLOSE_CIRCLE_O = "\uf134"

    const val MATERIAL_CLOUD = "\uf21f"

    /**
     * Same character as MATERIAL_DAYDREAM_SETTING, which sits under a different prefix far below.
     */
    const val MATERIAL_CLOUD_BOX = "\uf217"

    const val MATERIAL_CLOUD_CIRCLE = "\uf218"

    const val MATERIAL_CLOUD_DONE = "\uf219"

    const val MATERIAL_CLOUD_DOWNLOAD = "\uf21a"

    const val MATERIAL_CLOUD_OFF = "\uf21b"

    const val MATERIAL_CLOUD_OUTLINE = "\uf21d"

    const val MATERIAL_CLOUD_OUTLINE_ALT = "\uf21c"

    const val MATERIAL_CLOUD_UPLOAD = "\uf21e"

    const val MATERIAL_COCKTAIL = "\uf137"

    const val MATERIAL_CODE = "\uf13a"

    const val MATERIAL_CODEPEN = "\uf33e"

    const val MATERIAL_CODE_SETTING = "\uf138"

    const val MATERIAL_CODE_SMARTPHONE = "\uf139"

    const val MATERIAL_COFFEE = "\uf13b"

    const val MATERIAL_COLLECTION_ADD = "\uf14e"

    const val MATERIAL_COLLECTION_BOOKMARK = "\uf13c"

    const val MATERIAL_COLLECTION_CASE_PLAY = "\uf13d"

    const val MATERIAL_COLLECTION_FOLDER_IMAGE = "\uf13e"

    const val MATERIAL_COLLECTION_IMAGE = "\uf140"

    const val MATERIAL_COLLECTION_IMAGE_O = "\uf13f"

    const val MATERIAL_COLLECTION_ITEM = "\uf14b"

    /**
     * MATERIAL_COLLECTION_ITEM_1 to _8 are consecutive, so (0xF140 + n).toChar() gives item n for
     * n in 1..8. The pattern breaks at 9: 0xF149 is MATERIAL_COLLECTION_ITEM_9_PLUS, and
     * MATERIAL_COLLECTION_ITEM_9 is 0xF14A. Code that computes these characters must treat 9
     * separately or use the named constants.
     */
    const val MATERIAL_COLLECTION_ITEM_1 = "\uf141"

    const val MATERIAL_COLLECTION_ITEM_2 = "\uf142"

    const val MATERIAL_COLLECTION_ITEM_3 = "\uf143"

    const val MATERIAL_COLLECTION_ITEM_4 = "\uf144"

    const val MATERIAL_COLLECTION_ITEM_5 = "\uf145"

    const val MATERIAL_COLLECTION_ITEM_6 = "\uf146"

    const val MATERIAL_COLLECTION_ITEM_7 = "\uf147"

    const val MATERIAL_COLLECTION_ITEM_8 = "\uf148"

    const val MATERIAL_COLLECTION_ITEM_9 = "\uf14a"

    const val MATERIAL_COLLECTION_ITEM_9_PLUS = "\uf149"

    const val MATERIAL_COLLECTION_MUSIC = "\uf14c"

    const val MATERIAL_COLLECTION_PDF = "\uf14d"

    /**
     * Repeats MATERIAL_COLLECTION_ADD at 0xF14E. The two are the first and one of the last entries
     * of the COLLECTION_ run.
     */
    const val MATERIAL_COLLECTION_PLUS = "\uf14e"

    const val MATERIAL_COLLECTION_SPEAKER = "\uf14f"

    const val MATERIAL_COLLECTION_TEXT = "\uf150"

    const val MATERIAL_COLLECTION_VIDEO = "\uf151"

    const val MATERIAL_COLORIZE = "\uf15d"

    const val MATERIAL_COMMENT = "\uf265"

    const val MATERIAL_COMMENTS = "\uf266"

    const val MATERIAL_COMMENT_ALERT = "\uf25a"

    const val MATERIAL_COMMENT_ALT = "\uf25c"

    const val MATERIAL_COMMENT_ALT_TEXT = "\uf25b"

    const val MATERIAL_COMMENT_DOTS = "\uf260"

    const val MATERIAL_COMMENT_EDIT = "\uf25d"

    const val MATERIAL_COMMENT_IMAGE = "\uf25e"

    const val MATERIAL_COMMENT_LIST = "\uf25f"

    /**
     * Same value as MATERIAL_COMMENT_DOTS. MATERIAL_COMMENT_SIGN below repeats
     * MATERIAL_COMMENT_ALERT in the same way.
     */
    const val MATERIAL_COMMENT_MORE = "\uf260"

    const val MATERIAL_COMMENT_OUTLINE = "\uf261"

    const val MATERIAL_COMMENT_SIGN = "\uf25a"

    const val MATERIAL_COMMENT_TEXT = "\uf263"

    const val MATERIAL_COMMENT_TEXT_ALT = "\uf262"

    const val MATERIAL_COMMENT_VIDEO = "\uf264"

    const val MATERIAL_COMPARE = "\uf375"

    const val MATERIAL_COMPASS = "\uf152"

    const val MATERIAL_CONFIRMATION_NUMBER = "\uf3d4"

    const val MATERIAL_COPY = "\uf237"

    const val MATERIAL_CROP = "\uf238"

    const val MATERIAL_CROP_16_9 = "\uf376"

    const val MATERIAL_CROP_3_2 = "\uf377"

    const val MATERIAL_CROP_5_4 = "\uf378"

    const val MATERIAL_CROP_7_5 = "\uf379"

    const val MATERIAL_CROP_DIN = "\uf37a"

    const val MATERIAL_CROP_FREE = "\uf37b"

    const val MATERIAL_CROP_LANDSCAPE = "\uf37c"

    /**
     * Unlike MATERIAL_CROP_16_9 through MATERIAL_CROP_SQUARE, which fall in 0xF376..0xF37E, this
     * one reuses MATERIAL_IMAGE_O at 0xF17E. A range check on the CROP_ block would therefore miss
     * it.
     */
    const val MATERIAL_CROP_ORIGINAL = "\uf17e"

    const val MATERIAL_CROP_PORTRAIT = "\uf37d"

    const val MATERIAL_CROP_SQUARE = "\uf37e"

    const val MATERIAL_CUT = "\uf1bc"

    const val MATERIAL_CUTLERY = "\uf153"

    /**
     * Equal to MATERIAL_CLOUD_BOX. Renaming or changing either leaves the other as it was.
     */
    const val MATERIAL_DAYDREAM_SETTING = "\uf217"

    /**
     * Same character as MATERIAL_MENU. Both resolve to 0xF197.
     */
    const val MATERIAL_DEHAZE = "\uf197"

    const val MATERIAL_DELETE = "\uf154"

    const val MATERIAL_DELICIOUS = "\uf3f2"

    const val MATERIAL_DESKTOP_MAC = "\uf291"

    const val MATERIAL_DESKTOP_WINDOWS = "\uf292"

    const val MATERIAL_DEVELOPER_BOARD = "\uf3d5"

    const val MATERIAL_DEVICES = "\uf295"

    const val MATERIAL_DEVICES_OFF = "\uf294"

    const val MATERIAL_DEVICE_HUB = "\uf293"

    const val MATERIAL_DIALPAD = "\uf155"

    const val MATERIAL_DIRECTIONS = "\uf1e7"

    /**
     * Each DIRECTIONS_ name from here through DIRECTIONS_WALK equals the constant of the same
     * final word without the prefix: BIKE, BOAT, BUS, CAR, RAILWAY, RUN, SUBWAY and WALK. Plain
     * MATERIAL_DIRECTIONS equals MATERIAL_TURNING_SIGN.
     */
    const val MATERIAL_DIRECTIONS_BIKE = "\uf117"

    const val MATERIAL_DIRECTIONS_BOAT = "\uf11a"

    const val MATERIAL_DIRECTIONS_BUS = "\uf121"

    const val MATERIAL_DIRECTIONS_CAR = "\uf125"

    const val MATERIAL_DIRECTIONS_RAILWAY = "\uf1b3"

    const val MATERIAL_DIRECTIONS_RUN = "\uf215"

    const val MATERIAL_DIRECTIONS_SUBWAY = "\uf1d5"

    const val MATERIAL_DIRECTIONS_WALK = "\uf216"

    const val MATERIAL_DISC_FULL = "\uf3d6"

    const val MATERIAL_DISQUS = "\uf3f3"

    const val MATERIAL_DNS = "\uf156"

    const val MATERIAL_DOCK = "\uf296"

    const val MATERIAL_DOT_CIRCLE = "\uf26f"

    const val MATERIAL_DOT_CIRCLE_ALT = "\uf26e"

    const val MATERIAL_DOWNLOAD = "\uf220"

    const val MATERIAL_DRIBBBLE = "\uf33f"

    const val MATERIAL_DRINK = "\uf157"

    const val MATERIAL_DROPBOX = "\uf340"

    const val MATERIAL_EDIT = "\uf158"

    const val MATERIAL_EJECT = "\uf39d"

    const val MATERIAL_EJECT_ALT = "\uf39c"

    const val MATERIAL_EMAIL = "\uf15a"

    const val MATERIAL_EMAIL_OPEN = "\uf159"

    const val MATERIAL_EQUALIZER = "\uf39e"

    const val MATERIAL_EVERNOTE = "\uf341"

    const val MATERIAL_EXPLICIT = "\uf3d7"

    const val MATERIAL_EXPOSURE = "\uf380"

    const val MATERIAL_EXPOSURE_ALT = "\uf37f"

    const val MATERIAL_EYE = "\uf15c"

    /**
     * Same value as MATERIAL_COLORIZE. Both are 0xF15D.
     */
    const val MATERIAL_EYEDROPPER = "\uf15d"

    const val MATERIAL_EYE_OFF = "\uf15b"

    const val MATERIAL_FACE = "\uf20e"

    const val MATERIAL_FACEBOOK = "\uf343"

    const val MATERIAL_FACEBOOK_BOX = "\uf342"

    const val MATERIAL_FAST_FORWARD = "\uf39f"

    const val MATERIAL_FAST_REWIND = "\uf3a0"

    const val MATERIAL_FAVORITE = "\uf15f"

    const val MATERIAL_FAVORITE_OUTLINE = "\uf15e"

    const val MATERIAL_FEMALE = "\uf20f"

    const val MATERIAL_FILE = "\uf223"

    const val MATERIAL_FILE_ADD = "\uf221"

    /**
     * Equal to MATERIAL_FILE_ADD, so FILE_ has three names and two distinct characters.
     */
    const val MATERIAL_FILE_PLUS = "\uf221"

    const val MATERIAL_FILE_TEXT = "\uf222"

    const val MATERIAL_FILTER_B_AND_W = "\uf381"

    const val MATERIAL_FILTER_CENTER_FOCUS = "\uf382"

    const val MATERIAL_FILTER_FRAMES = "\uf383"

    const val MATERIAL_FILTER_LIST = "\uf160"

    const val MATERIAL_FILTER_TILT_SHIFT = "\uf384"

    const val MATERIAL_FIRE = "\uf161"

    const val MATERIAL_FLAG = "\uf162"

    const val MATERIAL_FLARE = "\uf163"

    const val MATERIAL_FLASH = "\uf166"

    const val MATERIAL_FLASH_AUTO = "\uf164"

    const val MATERIAL_FLASH_OFF = "\uf165"

    const val MATERIAL_FLATTR = "\uf3f4"

    const val MATERIAL_FLICKR = "\uf3f5"

    const val MATERIAL_FLIGHT_LAND = "\uf3d8"

    const val MATERIAL_FLIGHT_TAKEOFF = "\uf3d9"

    const val MATERIAL_FLIP = "\uf167"

    const val MATERIAL_FLIP_TO_BACK = "\uf3da"

    const val MATERIAL_FLIP_TO_FRONT = "\uf3db"

    /**
     * Same character as MATERIAL_SAVE further down.
     */
    const val MATERIAL_FLOPPY = "\uf297"

    const val MATERIAL_FLOWER = "\uf169"

    const val MATERIAL_FLOWER_ALT = "\uf168"

    const val MATERIAL_FOLDER = "\uf228"

    const val MATERIAL_FOLDER_OUTLINE = "\uf224"

    const val MATERIAL_FOLDER_PERSON = "\uf225"

    /**
     * Equal to MATERIAL_FOLDER_PERSON. MATERIAL_FOLDER_STAR_ALT likewise repeats
     * MATERIAL_FOLDER_SPECIAL, while MATERIAL_FOLDER_STAR has a character of its own, 0xF227.
     */
    const val MATERIAL_FOLDER_SHARED = "\uf225"

    const val MATERIAL_FOLDER_SPECIAL = "\uf226"

    const val MATERIAL_FOLDER_STAR = "\uf227"

    const val MATERIAL_FOLDER_STAR_ALT = "\uf226"

    const val MATERIAL_FONT = "\uf16a"

    const val MATERIAL_FORMAT_ALIGN_CENTER = "\uf239"

    const val MATERIAL_FORMAT_ALIGN_JUSTIFY = "\uf23a"

    const val MATERIAL_FORMAT_ALIGN_LEFT = "\uf23b"

    const val MATERIAL_FORMAT_ALIGN_RIGHT = "\uf23c"

    const val MATERIAL_FORMAT_BOLD = "\uf23d"

    const val MATERIAL_FORMAT_CLEAR = "\uf23f"

    const val MATERIAL_FORMAT_CLEAR_ALL = "\uf23e"

    const val MATERIAL_FORMAT_COLOR_FILL = "\uf240"

    const val MATERIAL_FORMAT_COLOR_RESET = "\uf241"

    const val MATERIAL_FORMAT_COLOR_TEXT = "\uf242"

    const val MATERIAL_FORMAT_INDENT_DECREASE = "\uf243"

    const val MATERIAL_FORMAT_INDENT_INCREASE = "\uf244"

    const val MATERIAL_FORMAT_ITALIC = "\uf245"

    const val MATERIAL_FORMAT_LINE_SPACING = "\uf246"

    const val MATERIAL_FORMAT_LIST_BULLETED = "\uf247"

    const val MATERIAL_FORMAT_LIST_NUMBERED = "\uf248"

    const val MATERIAL_FORMAT_LTR = "\uf249"

    /**
     * This and the next three FORMAT_ names reuse characters declared elsewhere. FORMAT_PAINT
     * equals MATERIAL_ROLLER, FORMAT_PLAYLIST_ADD equals MATERIAL_PLAYLIST_PLUS,
     * FORMAT_QUEUE_MUSIC equals MATERIAL_PLAYLIST_AUDIO, and FORMAT_QUOTE equals MATERIAL_QUOTE.
     */
    const val MATERIAL_FORMAT_PAINT = "\uf1ba"

    const val MATERIAL_FORMAT_PLAYLIST_ADD = "\uf3ac"

    const val MATERIAL_FORMAT_QUEUE_MUSIC = "\uf3ab"

    const val MATERIAL_FORMAT_QUOTE = "\uf1b2"

    const val MATERIAL_FORMAT_RTL = "\uf24a"

    const val MATERIAL_FORMAT_SIZE = "\uf24b"

    const val MATERIAL_FORMAT_STRIKETHROUGH = "\uf24d"

    const val MATERIAL_FORMAT_STRIKETHROUGH_S = "\uf24c"

    const val MATERIAL_FORMAT_SUBJECT = "\uf24e"

    /**
     * Same as MATERIAL_FORMAT_LTR, and the R_TO_L name after it matches MATERIAL_FORMAT_RTL. Each
     * direction therefore has two names.
     */
    const val MATERIAL_FORMAT_TEXTDIRECTION_L_TO_R = "\uf249"

    const val MATERIAL_FORMAT_TEXTDIRECTION_R_TO_L = "\uf24a"

    const val MATERIAL_FORMAT_UNDERLINED = "\uf24f"

    const val MATERIAL_FORMAT_VALIGN_BOTTOM = "\uf250"

    const val MATERIAL_FORMAT_VALIGN_CENTER = "\uf251"

    const val MATERIAL_FORMAT_VALIGN_TOP = "\uf252"

    const val MATERIAL_FORWARD = "\uf2fd"

    /**
     * Names sort as text, so 10 precedes 30 precedes 5. The values rise in that same order, with
     * MATERIAL_FORWARD_5 highest at 0xF3A3, so a suffix cannot be turned into a value by numeric
     * offset.
     */
    const val MATERIAL_FORWARD_10 = "\uf3a1"

    const val MATERIAL_FORWARD_30 = "\uf3a2"

    const val MATERIAL_FORWARD_5 = "\uf3a3"

    const val MATERIAL_FULLSCREEN = "\uf16d"

    const val MATERIAL_FULLSCREEN_ALT = "\uf16b"

    const val MATERIAL_FULLSCREEN_EXIT = "\uf16c"

    const val MATERIAL_FUNCTIONS = "\uf16e"

    const val MATERIAL_GAMEPAD = "\uf298"

    const val MATERIAL_GAS_STATION = "\uf16f"

    const val MATERIAL_GESTURE = "\uf170"

    const val MATERIAL_GIF = "\uf229"

    const val MATERIAL_GITHUB = "\uf345"

    const val MATERIAL_GITHUB_ALT = "\uf3f6"

    const val MATERIAL_GITHUB_BOX = "\uf344"

    const val MATERIAL_GLOBE = "\uf173"

    const val MATERIAL_GLOBE_ALT = "\uf171"

    const val MATERIAL_GLOBE_LOCK = "\uf172"

    const val MATERIAL_GOOGLE = "\uf34e"

    const val MATERIAL_GOOGLE_DRIVE = "\uf346"

    const val MATERIAL_GOOGLE_EARTH = "\uf347"

    const val MATERIAL_GOOGLE_GLASS = "\uf348"

    const val MATERIAL_GOOGLE_MAPS = "\uf349"

    const val MATERIAL_GOOGLE_OLD = "\uf3f7"

    const val MATERIAL_GOOGLE_PAGES = "\uf34a"

    const val MATERIAL_GOOGLE_PLAY = "\uf34b"

    const val MATERIAL_GOOGLE_PLUS = "\uf34d"

    const val MATERIAL_GOOGLE_PLUS_BOX = "\uf34c"

    const val MATERIAL_GPS = "\uf29b"

    /**
     * Equal to MATERIAL_MY_LOCATION. Both are 0xF299.
     */
    const val MATERIAL_GPS_DOT = "\uf299"

    const val MATERIAL_GPS_OFF = "\uf29a"

    const val MATERIAL_GRADIENT = "\uf385"

    const val MATERIAL_GRADUATION_CAP = "\uf174"

    const val MATERIAL_GRAIN = "\uf386"

    const val MATERIAL_GRAPHIC_EQ = "\uf387"

    const val MATERIAL_GRID = "\uf315"

    const val MATERIAL_GRID_OFF = "\uf314"

    const val MATERIAL_GROUP = "\uf3e9"

    const val MATERIAL_GROUP_WORK = "\uf3dc"

    const val MATERIAL_HD = "\uf3dd"

    const val MATERIAL_HDR = "\uf38b"

    const val MATERIAL_HDR_OFF = "\uf388"

    const val MATERIAL_HDR_STRONG = "\uf389"

    const val MATERIAL_HDR_WEAK = "\uf38a"

    const val MATERIAL_HEADSET = "\uf29d"

    const val MATERIAL_HEADSET_MIC = "\uf29c"

    const val MATERIAL_HEARING = "\uf3a4"

    const val MATERIAL_HELP = "\uf1f6"

    const val MATERIAL_HELP_OUTLINE = "\uf1f5"

    const val MATERIAL_HOME = "\uf175"

    const val MATERIAL_HOSPITAL = "\uf177"

    const val MATERIAL_HOSPITAL_ALT = "\uf176"

    const val MATERIAL_HOTEL = "\uf178"

    const val MATERIAL_HOURGLASS = "\uf17b"

    const val MATERIAL_HOURGLASS_ALT = "\uf179"

    const val MATERIAL_HOURGLASS_OUTLINE = "\uf17a"

    const val MATERIAL_HQ = "\uf3de"

    const val MATERIAL_HTTP = "\uf17c"

    const val MATERIAL_IMAGE = "\uf17f"

    const val MATERIAL_IMAGE_ALT = "\uf17d"

    const val MATERIAL_IMAGE_O = "\uf17e"

    /**
     * Shares 0xF30C with MATERIAL_SWAP_VERTICAL and MATERIAL_SWAP_VERTICAL_, so three names give
     * one string.
     */
    const val MATERIAL_IMPORT_EXPORT = "\uf30c"

    const val MATERIAL_INBOX = "\uf180"

    const val MATERIAL_INCANDESCENT = "\uf189"

    const val MATERIAL_INFO = "\uf1f8"

    const val MATERIAL_INFO_OUTLINE = "\uf1f7"

    const val MATERIAL_INPUT_ANTENNA = "\uf29e"

    const val MATERIAL_INPUT_COMPOSITE = "\uf29f"

    const val MATERIAL_INPUT_HDMI = "\uf2a0"

    const val MATERIAL_INPUT_POWER = "\uf2a1"

    const val MATERIAL_INPUT_SVIDEO = "\uf2a2"

    const val MATERIAL_INSTAGRAM = "\uf34f"

    const val MATERIAL_INVERT_COLORS = "\uf182"

    const val MATERIAL_INVERT_COLORS_OFF = "\uf181"

    /**
     * Same character as MATERIAL_WB_IRIDESCENT.
     */
    const val MATERIAL_IRIDESCENT = "\uf38c"

    const val MATERIAL_KEY = "\uf183"

    const val MATERIAL_KEYBOARD = "\uf2a4"

    const val MATERIAL_KEYBOARD_HIDE = "\uf2a3"

    const val MATERIAL_LABEL = "\uf187"

    const val MATERIAL_LABELS = "\uf188"

    const val MATERIAL_LABEL_ALT = "\uf185"

    const val MATERIAL_LABEL_ALT_OUTLINE = "\uf184"

    const val MATERIAL_LABEL_HEART = "\uf186"

    /**
     * Equal to MATERIAL_INCANDESCENT at 0xF189.
     */
    const val MATERIAL_LAMP = "\uf189"

    const val MATERIAL_LANDSCAPE = "\uf18a"

    const val MATERIAL_LANGUAGE_CSS3 = "\uf350"

    const val MATERIAL_LANGUAGE_HTML5 = "\uf351"

    const val MATERIAL_LANGUAGE_JAVASCRIPT = "\uf352"

    const val MATERIAL_LANGUAGE_PYTHON = "\uf354"

    const val MATERIAL_LANGUAGE_PYTHON_ALT = "\uf353"

    const val MATERIAL_LAPTOP = "\uf2a7"

    const val MATERIAL_LAPTOP_CHROMEBOOK = "\uf2a5"

    const val MATERIAL_LAPTOP_MAC = "\uf2a6"

    const val MATERIAL_LASTFM = "\uf355"

    const val MATERIAL_LAYERS = "\uf18c"

    const val MATERIAL_LAYERS_CLEAR = "\uf18b"

    /**
     * Repeats MATERIAL_LAYERS_CLEAR. MATERIAL_LEAK_REMOVE below repeats MATERIAL_LEAK_OFF the same
     * way.
     */
    const val MATERIAL_LAYERS_OFF = "\uf18b"

    const val MATERIAL_LEAK = "\uf38e"

    const val MATERIAL_LEAK_OFF = "\uf38d"

    const val MATERIAL_LEAK_REMOVE = "\uf38d"

    const val MATERIAL_LIBRARY = "\uf18d"

    const val MATERIAL_LINK = "\uf18e"

    const val MATERIAL_LINKEDIN = "\uf3f8"

    const val MATERIAL_LINKEDIN_BOX = "\uf356"

    const val MATERIAL_LIVE_TV = "\uf2d9"

    /**
     * Every LOCAL_ constant from here through MATERIAL_LOCAL_WC shares its value with at least one
     * name outside the LOCAL_ prefix. For example, MATERIAL_LOCAL_AIRPORT equals MATERIAL_AIRPLANE
     * and MATERIAL_LOCAL_SEE equals MATERIAL_CAMERA, so this run adds no characters of its own.
     */
    const val MATERIAL_LOCAL_ACTIVITY = "\uf1df"

    const val MATERIAL_LOCAL_AIRPORT = "\uf103"

    const val MATERIAL_LOCAL_ATM = "\uf198"

    const val MATERIAL_LOCAL_BAR = "\uf137"

    const val MATERIAL_LOCAL_CAFE = "\uf13b"

    const val MATERIAL_LOCAL_CAR_WASH = "\uf124"

    const val MATERIAL_LOCAL_CONVENIENCE_STORE = "\uf1d3"

    const val MATERIAL_LOCAL_DINING = "\uf153"

    const val MATERIAL_LOCAL_DRINK = "\uf157"

    const val MATERIAL_LOCAL_FLORIST = "\uf168"

    const val MATERIAL_LOCAL_GAS_STATION = "\uf16f"

    const val MATERIAL_LOCAL_GROCERY_STORE = "\uf1cb"

    const val MATERIAL_LOCAL_HOSPITAL = "\uf177"

    const val MATERIAL_LOCAL_HOTEL = "\uf178"

    const val MATERIAL_LOCAL_LAUNDRY_SERVICE = "\uf1e9"

    const val MATERIAL_LOCAL_LIBRARY = "\uf18d"

    const val MATERIAL_LOCAL_MALL = "\uf195"

    const val MATERIAL_LOCAL_MOVIES = "\uf19d"

    /**
     * Same as MATERIAL_LABEL at 0xF187, even though the LABEL_ variants that follow it are all
     * separate characters.
     */
    const val MATERIAL_LOCAL_OFFER = "\uf187"

    const val MATERIAL_LOCAL_PARKING = "\uf1a5"

    /**
     * Equal to MATERIAL_HOSPITAL_ALT, not to MATERIAL_LOCAL_HOSPITAL, which matches plain
     * MATERIAL_HOSPITAL.
     */
    const val MATERIAL_LOCAL_PHARMACY = "\uf176"

    const val MATERIAL_LOCAL_PHONE = "\uf2be"

    const val MATERIAL_LOCAL_PIZZA = "\uf1ac"

    /**
     * Shares 0xF1DF with MATERIAL_LOCAL_ACTIVITY and MATERIAL_TICKET_STAR. A when over these three
     * would only ever take its first matching branch.
     */
    const val MATERIAL_LOCAL_PLAY = "\uf1df"

    const val MATERIAL_LOCAL_POST_OFFICE = "\uf15a"

    const val MATERIAL_LOCAL_PRINTSHOP = "\uf1b0"

    const val MATERIAL_LOCAL_SEE = "\uf28c"

    const val MATERIAL_LOCAL_SHIPPING = "\uf1e6"

    const val MATERIAL_LOCAL_STORE = "\uf1d4"

    const val MATERIAL_LOCAL_TAXI = "\uf123"

    /**
     * Same value as MATERIAL_MALE_FEMALE, which sits among the MALE names far below.
     */
    const val MATERIAL_LOCAL_WC = "\uf211"

    const val MATERIAL_LOCK = "\uf191"

    const val MATERIAL_LOCK_OPEN = "\uf18f"

    const val MATERIAL_LOCK_OUTLINE = "\uf190"

    const val MATERIAL_LONG_ARROW_DOWN = "\uf2fe"

    const val MATERIAL_LONG_ARROW_LEFT = "\uf2ff"

    const val MATERIAL_LONG_ARROW_RETURN = "\uf300"

    const val MATERIAL_LONG_ARROW_RIGHT = "\uf301"

    const val MATERIAL_LONG_ARROW_TAB = "\uf302"

    const val MATERIAL_LONG_ARROW_UP = "\uf303"

    const val MATERIAL_LOOKS = "\uf38f"

    const val MATERIAL_LOUPE = "\uf390"

    const val MATERIAL_MAIL_REPLY = "\uf193"

    const val MATERIAL_MAIL_REPLY_ALL = "\uf192"

    const val MATERIAL_MAIL_SEND = "\uf194"

    const val MATERIAL_MALE = "\uf212"

    const val MATERIAL_MALE_ALT = "\uf210"

    const val MATERIAL_MALE_FEMALE = "\uf211"

    const val MATERIAL_MALL = "\uf195"

    const val MATERIAL_MAP = "\uf196"

    const val MATERIAL_MARKUNREAD_MAILBOX = "\uf3df"

    const val MATERIAL_MEMORY = "\uf3e0"

    const val MATERIAL_MENU = "\uf197"

    const val MATERIAL_MIC = "\uf2ab"

    const val MATERIAL_MIC_OFF = "\uf2a8"

    const val MATERIAL_MIC_OUTLINE = "\uf2a9"

    const val MATERIAL_MIC_SETTING = "\uf2aa"

    const val MATERIAL_MINUS = "\uf273"

    const val MATERIAL_MINUS_CIRCLE = "\uf271"

    const val MATERIAL_MINUS_CIRCLE_OUTLINE = "\uf270"

    const val MATERIAL_MINUS_SQUARE = "\uf272"

    const val MATERIAL_MONEY = "\uf19a"

    const val MATERIAL_MONEY_BOX = "\uf198"

    const val MATERIAL_MONEY_OFF = "\uf199"

    const val MATERIAL_MOOD = "\uf214"

    const val MATERIAL_MOOD_BAD = "\uf213"

    const val MATERIAL_MORE = "\uf19c"

    /**
     * Equal to MATERIAL_MORE. MATERIAL_MORE_VERT is a separate character, 0xF19B.
     */
    const val MATERIAL_MORE_HORIZ = "\uf19c"

    const val MATERIAL_MORE_VERT = "\uf19b"

    const val MATERIAL_MOUSE = "\uf2ac"

    const val MATERIAL_MOVIE = "\uf19e"

    const val MATERIAL_MOVIE_ALT = "\uf19d"

    /**
     * Same character as MATERIAL_GPS_DOT, even though MATERIAL_GPS itself is 0xF29B.
     */
    const val MATERIAL_MY_LOCATION = "\uf299"

    const val MATERIAL_NATURE = "\uf1a0"

    const val MATERIAL_NATURE_PEOPLE = "\uf19f"

    const val MATERIAL_NAVIGATION = "\uf1a1"

    const val MATERIAL_NEG_1 = "\uf3c3"

    const val MATERIAL_NEG_2 = "\uf3c4"

    const val MATERIAL_NETWORK = "\uf2b2"

    const val MATERIAL_NETWORK_ALERT = "\uf2ad"

    const val MATERIAL_NETWORK_LOCKED = "\uf2ae"

    const val MATERIAL_NETWORK_OFF = "\uf2af"

    const val MATERIAL_NETWORK_OUTLINE = "\uf2b0"

    const val MATERIAL_NETWORK_SETTING = "\uf2b1"

    /**
     * Repeats MATERIAL_NETWORK_ALERT. Both are 0xF2AD.
     */
    const val MATERIAL_NETWORK_WARNING = "\uf2ad"

    /**
     * Each NETWORK_WIFI_ name equals the WIFI_ name with the same ending: WIFI, ALT, INFO, LOCK,
     * OFF and OUTLINE. Switching between the two families changes nothing at run time.
     */
    const val MATERIAL_NETWORK_WIFI = "\uf2e8"

    const val MATERIAL_NETWORK_WIFI_ALT = "\uf2e3"

    const val MATERIAL_NETWORK_WIFI_INFO = "\uf2e4"

    const val MATERIAL_NETWORK_WIFI_LOCK = "\uf2e5"

    const val MATERIAL_NETWORK_WIFI_OFF = "\uf2e6"

    const val MATERIAL_NETWORK_WIFI_OUTLINE = "\uf2e7"

    /**
     * Same value as MATERIAL_NETWORK_WIFI_INFO and MATERIAL_WIFI_INFO, so 0xF2E4 has three names.
     */
    const val MATERIAL_NETWORK_WIFI_SCAN = "\uf2e4"

    const val MATERIAL_NFC = "\uf3e1"

    const val MATERIAL_NOTIFICATIONS = "\uf1fe"

    const val MATERIAL_NOTIFICATIONS_ACTIVE = "\uf1f9"

    const val MATERIAL_NOTIFICATIONS_ADD = "\uf1fa"

    const val MATERIAL_NOTIFICATIONS_NONE = "\uf1fb"

    const val MATERIAL_NOTIFICATIONS_OFF = "\uf1fc"

    const val MATERIAL_NOTIFICATIONS_PAUSED = "\uf1fd"

    /**
     * MATERIAL_N_1_SQUARE to _6 are consecutive: the character is (0xF3BC + n).toChar() for n in
     * 1..6. n = 1 gives 0xF3BD and n = 6 gives 0xF3C2, and n = 7 would reach MATERIAL_NEG_1 at
     * 0xF3C3.
     */
    const val MATERIAL_N_1_SQUARE = "\uf3bd"

    const val MATERIAL_N_2_SQUARE = "\uf3be"

    const val MATERIAL_N_3_SQUARE = "\uf3bf"

    const val MATERIAL_N_4_SQUARE = "\uf3c0"

    const val MATERIAL_N_5_SQUARE = "\uf3c1"

    const val MATERIAL_N_6_SQUARE = "\uf3c2"

    const val MATERIAL_ODNOKLASSNIKI = "\uf3f9"

    const val MATERIAL_OPEN_IN_BROWSER = "\uf1a2"

    const val MATERIAL_OPEN_IN_NEW = "\uf1a3"

    const val MATERIAL_OUTLOOK = "\uf3fa"

    const val MATERIAL_PAGES = "\uf34a"

    const val MATERIAL_PALETTE = "\uf1a4"

    const val MATERIAL_PANORAMA_HORIZONTAL = "\uf391"

    const val MATERIAL_PANORAMA_VERTICAL = "\uf392"

    const val MATERIAL_PANORAMA_WIDE_ANGLE = "\uf393"

    const val MATERIAL_PARKING = "\uf1a5"

    /**
     * Same value as MATERIAL_ASSIGNMENT_O. Both are 0xF109.
     */
    const val MATERIAL_PASTE = "\uf109"

    const val MATERIAL_PAUSE = "\uf3a7"

    const val MATERIAL_PAUSE_CIRCLE = "\uf3a6"

    const val MATERIAL_PAUSE_CIRCLE_OUTLINE = "\uf3a5"

    const val MATERIAL_PAYPAL = "\uf357"

    const val MATERIAL_PAYPAL_ALT = "\uf3fb"

    const val MATERIAL_PHONE = "\uf2be"

    const val MATERIAL_PHONE_BLUETOOTH = "\uf2b3"

    const val MATERIAL_PHONE_END = "\uf2b4"

    const val MATERIAL_PHONE_FORWARDED = "\uf2b5"

    const val MATERIAL_PHONE_IN_TALK = "\uf2b6"

    const val MATERIAL_PHONE_LOCKED = "\uf2b7"

    const val MATERIAL_PHONE_MISSED = "\uf2b8"

    const val MATERIAL_PHONE_MSG = "\uf2b9"

    const val MATERIAL_PHONE_PAUSED = "\uf2ba"

    const val MATERIAL_PHONE_RING = "\uf2bb"

    const val MATERIAL_PHONE_SETTING = "\uf2bc"

    const val MATERIAL_PHONE_SIP = "\uf2bd"

    const val MATERIAL_PHOTO_SIZE_SELECT_LARGE = "\uf394"

    const val MATERIAL_PHOTO_SIZE_SELECT_SMALL = "\uf395"

    const val MATERIAL_PICTURE_IN_PICTURE = "\uf396"

    const val MATERIAL_PIN = "\uf1ab"

    const val MATERIAL_PINTEREST = "\uf3fc"

    const val MATERIAL_PINTEREST_BOX = "\uf358"

    const val MATERIAL_PIN_ACCOUNT = "\uf1a6"

    const val MATERIAL_PIN_ASSISTANT = "\uf1a7"

    const val MATERIAL_PIN_DROP = "\uf1a8"

    const val MATERIAL_PIN_HELP = "\uf1a9"

    const val MATERIAL_PIN_OFF = "\uf1aa"

    const val MATERIAL_PIZZA = "\uf1ac"

    const val MATERIAL_PLASTER = "\uf1ad"

    const val MATERIAL_PLAY = "\uf3aa"

    const val MATERIAL_PLAYLIST_AUDIO = "\uf3ab"

    const val MATERIAL_PLAYLIST_PLUS = "\uf3ac"

    const val MATERIAL_PLAYSTATION = "\uf3fd"

    const val MATERIAL_PLAY_CIRCLE = "\uf3a9"

    const val MATERIAL_PLAY_CIRCLE_OUTLINE = "\uf3a8"

    const val MATERIAL_PLAY_FOR_WORK = "\uf3e2"

    const val MATERIAL_PLUS = "\uf278"

    const val MATERIAL_PLUS_1 = "\uf3c5"

    const val MATERIAL_PLUS_2 = "\uf3c6"

    const val MATERIAL_PLUS_BOX = "\uf277"

    const val MATERIAL_PLUS_CIRCLE = "\uf276"

    const val MATERIAL_PLUS_CIRCLE_O = "\uf275"

    /**
     * Despite the suffix, this is 0xF274 and differs from MATERIAL_PLUS_CIRCLE_O at 0xF275. The
     * two do not compare equal.
     */
    const val MATERIAL_PLUS_CIRCLE_O_DUPLICATE = "\uf274"

    /**
     * Equal to MATERIAL_PLUS_BOX at 0xF277.
     */
    const val MATERIAL_PLUS_SQUARE = "\uf277"

    const val MATERIAL_POCKET = "\uf359"

    const val MATERIAL_POLYMER = "\uf35a"

    const val MATERIAL_PORTABLE_WIFI = "\uf2c1"

    const val MATERIAL_PORTABLE_WIFI_CHANGES = "\uf2bf"

    const val MATERIAL_PORTABLE_WIFI_OFF = "\uf2c0"

    const val MATERIAL_POWER = "\uf1af"

    const val MATERIAL_POWER_INPUT = "\uf3e3"

    /**
     * Same as MATERIAL_POWER. The next two also form a pair: MATERIAL_POWER_OFF_SETTING and
     * MATERIAL_POWER_SETTING are both 0xF1AE.
     */
    const val MATERIAL_POWER_OFF = "\uf1af"

    const val MATERIAL_POWER_OFF_SETTING = "\uf1ae"

    const val MATERIAL_POWER_SETTING = "\uf1ae"

    const val MATERIAL_PRESENT_TO_ALL = "\uf3e4"

    const val MATERIAL_PRINT = "\uf1b0"

    const val MATERIAL_PUZZLE_PIECE = "\uf1b1"

    const val MATERIAL_QUOTE = "\uf1b2"

    const val MATERIAL_RADIO = "\uf2c2"

    const val MATERIAL_RAILWAY = "\uf1b3"

    /**
     * One of four names for 0xF103, along with MATERIAL_AIRPLANE, MATERIAL_AIRPLANEMODE_ACTIVE and
     * MATERIAL_LOCAL_AIRPORT.
     */
    const val MATERIAL_RATE_REVIEW = "\uf103"

    const val MATERIAL_READER = "\uf2c3"

    const val MATERIAL_RECEIPT = "\uf1b4"

    const val MATERIAL_REDDIT = "\uf3fe"

    const val MATERIAL_REDO = "\uf253"

    const val MATERIAL_REFRESH = "\uf1b9"

    const val MATERIAL_REFRESH_ALT = "\uf1b5"

    const val MATERIAL_REFRESH_SYNC = "\uf1b8"

    const val MATERIAL_REFRESH_SYNC_ALERT = "\uf1b6"

    const val MATERIAL_REFRESH_SYNC_DISABLED = "\uf1b7"

    /**
     * Repeats MATERIAL_REFRESH_SYNC_DISABLED, and the PROBLEM name after it repeats
     * MATERIAL_REFRESH_SYNC_ALERT. The six REFRESH_ names cover four characters.
     */
    const val MATERIAL_REFRESH_SYNC_OFF = "\uf1b7"

    const val MATERIAL_REFRESH_SYNC_PROBLEM = "\uf1b6"

    const val MATERIAL_REMOTE_CONTROL = "\uf2c5"

    const val MATERIAL_REMOTE_CONTROL_ALT = "\uf2c4"

    /**
     * Same value as MATERIAL_VIEW_HEADLINE. That alias sits in the middle of the otherwise
     * consecutive VIEW_ block.
     */
    const val MATERIAL_REORDER = "\uf31e"

    const val MATERIAL_REPEAT = "\uf3ae"

    const val MATERIAL_REPEAT_ONE = "\uf3ad"

    const val MATERIAL_REPLAY = "\uf3b2"

    /**
     * As with FORWARD_, text order puts 10, 30 and 5 in that sequence, and the values 0xF3AF,
     * 0xF3B0 and 0xF3B1 follow it. MATERIAL_REPLAY_5 therefore has the largest of the three.
     */
    const val MATERIAL_REPLAY_10 = "\uf3af"

    const val MATERIAL_REPLAY_30 = "\uf3b0"

    const val MATERIAL_REPLAY_5 = "\uf3b1"

    const val MATERIAL_ROLLER = "\uf1ba"

    const val MATERIAL_ROTATE_90_DEGREES_CCW = "\uf304"

    /**
     * Equal to MATERIAL_ROTATE_90_DEGREES_CCW at 0xF304.
     */
    const val MATERIAL_ROTATE_CCW = "\uf304"

    const val MATERIAL_ROTATE_CW = "\uf305"

    const val MATERIAL_ROTATE_LEFT = "\uf306"

    const val MATERIAL_ROTATE_RIGHT = "\uf307"

    const val MATERIAL_ROUTER = "\uf2c6"

    const val MATERIAL_RSS = "\uf3ea"

    const val MATERIAL_RULER = "\uf1bb"

    const val MATERIAL_RUN = "\uf215"

    const val MATERIAL_SATELLITE = "\uf3e5"

    const val MATERIAL_SAVE = "\uf297"

    const val MATERIAL_SCANNER = "\uf2c7"

    /**
     * Same character as MATERIAL_CUT.
     */
    const val MATERIAL_SCISSORS = "\uf1bc"

    const val MATERIAL_SCREEN_ROTATION = "\uf1be"

    const val MATERIAL_SCREEN_ROTATION_LOCK = "\uf1bd"

    const val MATERIAL_SEARCH = "\uf1c3"

    const val MATERIAL_SEARCH_FOR = "\uf1bf"

    const val MATERIAL_SEARCH_IN_FILE = "\uf1c0"

    const val MATERIAL_SEARCH_IN_PAGE = "\uf1c1"

    const val MATERIAL_SEARCH_REPLACE = "\uf1c2"

    const val MATERIAL_SEAT = "\uf1c4"

    /**
     * Text order again: MATERIAL_SEC_10 is 0xF3C7 and MATERIAL_SEC_3 is 0xF3C8, so the smaller
     * number has the larger value.
     */
    const val MATERIAL_SEC_10 = "\uf3c7"

    const val MATERIAL_SEC_3 = "\uf3c8"

    const val MATERIAL_SELECT_ALL = "\uf254"

    const val MATERIAL_SETTINGS = "\uf1c6"

    const val MATERIAL_SETTINGS_SQUARE = "\uf1c5"

    const val MATERIAL_SHAPE = "\uf3eb"

    const val MATERIAL_SHARE = "\uf35b"

    const val MATERIAL_SHIELD_CHECK = "\uf1c7"

    const val MATERIAL_SHIELD_SECURITY = "\uf1c8"

    const val MATERIAL_SHOPPING_BASKET = "\uf1c9"

    const val MATERIAL_SHOPPING_CART = "\uf1cb"

    const val MATERIAL_SHOPPING_CART_ADD = "\uf1ca"

    /**
     * Equal to MATERIAL_SHOPPING_CART_ADD at 0xF1CA.
     */
    const val MATERIAL_SHOPPING_CART_PLUS = "\uf1ca"

    const val MATERIAL_SHUFFLE = "\uf3b3"

    const val MATERIAL_SIGN_IN = "\uf1cc"

    const val MATERIAL_SKIP_NEXT = "\uf3b4"

    const val MATERIAL_SKIP_PREVIOUS = "\uf3b5"

    const val MATERIAL_SKYPE = "\uf3ff"

    const val MATERIAL_SLIDESHARE = "\uf400"

    const val MATERIAL_SLIDESHOW = "\uf397"

    const val MATERIAL_SMARTPHONE = "\uf2d4"

    const val MATERIAL_SMARTPHONE_ANDROID = "\uf2c8"

    const val MATERIAL_SMARTPHONE_CODE = "\uf139"

    const val MATERIAL_SMARTPHONE_DOWNLOAD = "\uf2c9"

    const val MATERIAL_SMARTPHONE_ERASE = "\uf2ca"

    const val MATERIAL_SMARTPHONE_INFO = "\uf2cb"

    const val MATERIAL_SMARTPHONE_IPHONE = "\uf2cc"

    const val MATERIAL_SMARTPHONE_LANDSCAPE = "\uf2ce"

    const val MATERIAL_SMARTPHONE_LANDSCAPE_LOCK = "\uf2cd"

    const val MATERIAL_SMARTPHONE_LOCK = "\uf2cf"

    /**
     * Same value as plain MATERIAL_SMARTPHONE. Every other SMARTPHONE_ name except
     * MATERIAL_SMARTPHONE_CODE has its own character.
     */
    const val MATERIAL_SMARTPHONE_PORTRAIT = "\uf2d4"

    const val MATERIAL_SMARTPHONE_PORTRAIT_LOCK = "\uf2d0"

    const val MATERIAL_SMARTPHONE_RING = "\uf2d1"

    const val MATERIAL_SMARTPHONE_SETTING = "\uf2d2"

    const val MATERIAL_SMARTPHONE_SETUP = "\uf2d3"

    const val MATERIAL_SORT = "\uf1ce"

    const val MATERIAL_SORT_AMOUNT_ASC = "\uf1cd"

    /**
     * Equal to MATERIAL_SORT at 0xF1CE, while MATERIAL_SORT_AMOUNT_ASC is 0xF1CD.
     * MATERIAL_SORT_BY_ALPHA below repeats MATERIAL_SORT_ASC.
     */
    const val MATERIAL_SORT_AMOUNT_DESC = "\uf1ce"

    const val MATERIAL_SORT_ASC = "\uf1cf"

    const val MATERIAL_SORT_BY_ALPHA = "\uf1cf"

    const val MATERIAL_SORT_DESC = "\uf1d0"

    const val MATERIAL_SOUNDCLOUD = "\uf401"

    const val MATERIAL_SPACE_BAR = "\uf255"

    const val MATERIAL_SPEAKER = "\uf2d5"

    const val MATERIAL_SPELLCHECK = "\uf1d1"

    const val MATERIAL_SPINNER = "\uf3ec"

    const val MATERIAL_SQUARE_DOWN = "\uf308"

    const val MATERIAL_SQUARE_O = "\uf279"

    const val MATERIAL_SQUARE_RIGHT = "\uf309"

    const val MATERIAL_STACKOVERFLOW = "\uf35c"

    const val MATERIAL_STACK_OVERFLOW = "\uf35c"

    const val MATERIAL_STAR = "\uf27d"

    const val MATERIAL_STAR_BORDER = "\uf27c"

    const val MATERIAL_STAR_CIRCLE = "\uf27a"

    const val MATERIAL_STAR_HALF = "\uf27b"

    /**
     * Repeats MATERIAL_STAR_BORDER at 0xF27C.
     */
    const val MATERIAL_STAR_OUTLINE = "\uf27c"

    const val MATERIAL_STEAM = "\uf35e"

    const val MATERIAL_STEAM_SQUARE = "\uf35d"

    const val MATERIAL_STOP = "\uf3b6"

    const val MATERIAL_STORAGE = "\uf1d2"

    const val MATERIAL_STORE = "\uf1d4"

    const val MATERIAL_STORE_24 = "\uf1d3"

    const val MATERIAL_SUBWAY = "\uf1d5"

    const val MATERIAL_SUN = "\uf1d6"

    const val MATERIAL_SURROUND_SOUND = "\uf3b7"

    const val MATERIAL_SWAP = "\uf30d"

    const val MATERIAL_SWAP_ALT = "\uf30a"

    const val MATERIAL_SWAP_VERTICAL = "\uf30c"

    /**
     * Identical to MATERIAL_SWAP_VERTICAL and MATERIAL_IMPORT_EXPORT. It differs from
     * MATERIAL_SWAP_VERTICAL only in its trailing underscore.
     */
    const val MATERIAL_SWAP_VERTICAL_ = "\uf30c"

    const val MATERIAL_SWAP_VERTICAL_CIRCLE = "\uf30b"

    const val MATERIAL_TAB = "\uf1d8"

    const val MATERIAL_TABLET = "\uf2d8"

    const val MATERIAL_TABLET_ANDROID = "\uf2d6"

    const val MATERIAL_TABLET_MAC = "\uf2d7"

    const val MATERIAL_TAB_UNSELECTED = "\uf1d7"

    const val MATERIAL_TAG = "\uf1db"

    const val MATERIAL_TAG_BACKSPACE = "\uf1d9"

    /**
     * Same value as MATERIAL_TAG_BACKSPACE. Both are 0xF1D9.
     */
    const val MATERIAL_TAG_CLOSE = "\uf1d9"

    const val MATERIAL_TAG_MORE = "\uf1da"

    const val MATERIAL_TAP_AND_PLAY = "\uf3e6"

    const val MATERIAL_TEXTURE = "\uf398"

    const val MATERIAL_TEXT_FORMAT = "\uf256"

    const val MATERIAL_THUMB_DOWN = "\uf1dc"

    const val MATERIAL_THUMB_UP = "\uf1de"

    const val MATERIAL_THUMB_UP_DOWN = "\uf1dd"

    /**
     * Third name for 0xF1DF, after MATERIAL_LOCAL_ACTIVITY and MATERIAL_LOCAL_PLAY.
     */
    const val MATERIAL_TICKET_STAR = "\uf1df"

    const val MATERIAL_TIME = "\uf337"

    const val MATERIAL_TIMER = "\uf339"

    const val MATERIAL_TIMER_OFF = "\uf338"

    const val MATERIAL_TIME_COUNTDOWN = "\uf333"

    const val MATERIAL_TIME_INTERVAL = "\uf334"

    const val MATERIAL_TIME_RESTORE = "\uf336"

    const val MATERIAL_TIME_RESTORE_SETTING = "\uf335"

    const val MATERIAL_TOLL = "\uf1e0"

    const val MATERIAL_TONALITY = "\uf399"

    const val MATERIAL_TOYS = "\uf1e1"

    const val MATERIAL_TRAFFIC = "\uf1e2"

    const val MATERIAL_TRANSFORM = "\uf257"

    const val MATERIAL_TRANSLATE = "\uf1e3"

    const val MATERIAL_TRENDING_DOWN = "\uf30e"

    const val MATERIAL_TRENDING_FLAT = "\uf30f"

    const val MATERIAL_TRENDING_UP = "\uf310"

    const val MATERIAL_TRIANGLE_DOWN = "\uf1e4"

    const val MATERIAL_TRIANGLE_UP = "\uf1e5"

    const val MATERIAL_TRUCK = "\uf1e6"

    const val MATERIAL_TUMBLR = "\uf402"

    const val MATERIAL_TUNE = "\uf3b8"

    /**
     * Equal to MATERIAL_DIRECTIONS at 0xF1E7.
     */
    const val MATERIAL_TURNING_SIGN = "\uf1e7"

    const val MATERIAL_TV = "\uf2dc"

    /**
     * Same character as MATERIAL_LIVE_TV, while the other TV_ names each have their own value.
     */
    const val MATERIAL_TV_ALT_PLAY = "\uf2d9"

    const val MATERIAL_TV_LIST = "\uf2da"

    const val MATERIAL_TV_PLAY = "\uf2db"

    const val MATERIAL_TWITCH = "\uf403"

    const val MATERIAL_TWITTER = "\uf360"

    const val MATERIAL_TWITTER_BOX = "\uf35f"

    const val MATERIAL_UNDO = "\uf258"

    const val MATERIAL_UNFOLD_LESS = "\uf311"

    const val MATERIAL_UNFOLD_MORE = "\uf312"

    const val MATERIAL_UNGROUP = "\uf3ed"

    const val MATERIAL_UPLOAD = "\uf22a"

    const val MATERIAL_USB = "\uf2dd"

    const val MATERIAL_VIBRATION = "\uf3e7"

    const val MATERIAL_VIDEOCAM = "\uf2e0"

    const val MATERIAL_VIDEOCAM_OFF = "\uf2de"

    const val MATERIAL_VIDEOCAM_SWITCH = "\uf2df"

    const val MATERIAL_VIEW_AGENDA = "\uf316"

    const val MATERIAL_VIEW_ARRAY = "\uf317"

    const val MATERIAL_VIEW_CAROUSEL = "\uf318"

    const val MATERIAL_VIEW_COLUMN = "\uf319"

    const val MATERIAL_VIEW_COMFY = "\uf31a"

    const val MATERIAL_VIEW_COMPACT = "\uf31b"

    const val MATERIAL_VIEW_DASHBOARD = "\uf31c"

    const val MATERIAL_VIEW_DAY = "\uf31d"

    /**
     * Repeats MATERIAL_REORDER. It is the only VIEW_ constant whose value is shared with another
     * name.
     */
    const val MATERIAL_VIEW_HEADLINE = "\uf31e"

    const val MATERIAL_VIEW_LIST = "\uf320"

    const val MATERIAL_VIEW_LIST_ALT = "\uf31f"

    const val MATERIAL_VIEW_MODULE = "\uf321"

    const val MATERIAL_VIEW_QUILT = "\uf322"

    const val MATERIAL_VIEW_STREAM = "\uf323"

    const val MATERIAL_VIEW_SUBTITLES = "\uf324"

    const val MATERIAL_VIEW_TOC = "\uf325"

    const val MATERIAL_VIEW_WEB = "\uf326"

    const val MATERIAL_VIEW_WEEK = "\uf327"

    const val MATERIAL_VIGNETTE = "\uf39a"

    const val MATERIAL_VIMEO = "\uf404"

    const val MATERIAL_VK = "\uf361"

    const val MATERIAL_VOICEMAIL = "\uf3e8"

    const val MATERIAL_VOLUME_DOWN = "\uf3b9"

    const val MATERIAL_VOLUME_MUTE = "\uf3ba"

    const val MATERIAL_VOLUME_OFF = "\uf3bb"

    const val MATERIAL_VOLUME_UP = "\uf3bc"

    /**
     * Equal to MATERIAL_DIRECTIONS_WALK at 0xF216.
     */
    const val MATERIAL_WALK = "\uf216"

    const val MATERIAL_WALLPAPER = "\uf1e8"

    /**
     * Same value as MATERIAL_LOCAL_LAUNDRY_SERVICE.
     */
    const val MATERIAL_WASHING_MACHINE = "\uf1e9"

    const val MATERIAL_WATCH = "\uf2e1"

    const val MATERIAL_WB_AUTO = "\uf39b"

    /**
     * Same value as MATERIAL_IRIDESCENT at 0xF38C.
     */
    const val MATERIAL_WB_IRIDESCENT = "\uf38c"

    const val MATERIAL_WHATSAPP = "\uf405"

    const val MATERIAL_WIDGETS = "\uf328"

    /**
     * Equal to MATERIAL_NETWORK_WIFI. The WIFI_ entries below match their NETWORK_WIFI_ twins in
     * the same way.
     */
    const val MATERIAL_WIFI = "\uf2e8"

    const val MATERIAL_WIFI_ALT = "\uf2e3"

    /**
     * Unlike its WIFI_ neighbours, 0xF2E2 has no NETWORK_WIFI_ twin; this is the only name for it.
     */
    const val MATERIAL_WIFI_ALT_2 = "\uf2e2"

    const val MATERIAL_WIFI_INFO = "\uf2e4"

    const val MATERIAL_WIFI_LOCK = "\uf2e5"

    const val MATERIAL_WIFI_OFF = "\uf2e6"

    const val MATERIAL_WIFI_OUTLINE = "\uf2e7"

    const val MATERIAL_WIKIPEDIA = "\uf362"

    const val MATERIAL_WINDOWS = "\uf363"

    const val MATERIAL_WINDOW_MAXIMIZE = "\uf1ea"

    const val MATERIAL_WINDOW_MINIMIZE = "\uf1eb"

    const val MATERIAL_WINDOW_RESTORE = "\uf1ec"

    const val MATERIAL_WRAP_TEXT = "\uf259"

    const val MATERIAL_WRENCH = "\uf1ed"

    const val MATERIAL_XBOX = "\uf406"

    const val MATERIAL_YAHOO = "\uf407"

    const val MATERIAL_YOUTUBE = "\uf409"

    const val MATERIAL_YOUTUBE_PLAY = "\uf408"

    const val MATERIAL_ZERO = "\uf3c9"

    const val MATERIAL_ZOOM_IN = "\uf1ee"

    /**
     * New members must also be compile-time values. A const val in an object accepts a literal or
     * other constant expression, but not the result of a function call.
     */
    const val MATERIAL_ZOOM_OUT = "\uf1ef"

}
