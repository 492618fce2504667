/*
 * Builds, on first use of the object, a fixed list of content rules that flag text about nudity or
 * sexual content in several languages, plus a separate list of compiled phrases in which nude,
 * naked, nackt or sex carry another sense, such as nude lipstick, naked eye or sex education.
 * Every pattern except the Japanese and Korean ones passes through wordBounded and is then
 * compiled into a RegexMatcher held by a rule. SinglePatternRule tests one pattern. AllMatchRule
 * needs several independent patterns to all match, which is how co-occurrence rules such as a
 * wearing word plus nothing are expressed.
 */
package unnamed

/**
 * Central patterns for nudity detection, returned as composable ContentRule instances.
 */
object NudityPatterns {

    // Wraps the alternatives so that they only match as whole words.
    fun wordBounded(pattern: String): String {
        // The non-capturing group makes an alternation like a|b bounded as a whole. Without it,
        // the lookbehind would attach only to the first alternative and the lookahead only to the
        // last. A boundary is any character that is not a Unicode letter or digit, and the start
        // and end of the text count too. Example: wordBounded("nude") matches in "a nude." but not
        // in "nudes" or "denude", and Cyrillic or accented neighbours also block a match.
        return "(?<![\\p{L}\\p{N}])(?:" + pattern + ")(?![\\p{L}\\p{N}])"
    }

    /**
     * Common shape of every rule: a string id naming the rule and a yes/no test over the text.
     */
    interface ContentRule {
        fun matches(text: String): Boolean

        val id: String
    }

    class AllMatchRule(
        override val id: String,
        patterns: List<String>
    ) : ContentRule {
        /**
         * The property has the same name as the constructor parameter. Because of that, the init
         * block uses this.patterns for the matcher list and plain patterns for the source strings.
         * The list is presized to the number of strings.
         */
        val patterns: ArrayList<RegexMatcher> =
            ArrayList(patterns.size)
        init {
            for (s in patterns) {
                // Matchers keep the order of the given strings, and that order is the order
                // matches tests them in.
                this.patterns.add(RegexMatcher(s))
            }
        }

        // Matches only when every pattern matches.
        override fun matches(text: String): Boolean {
            if (patterns.isNotEmpty()) {
                for (m in patterns) {
                    // Returns at the first matcher that rejects the text, so later matchers are
                    // not run. Each matcher is tested separately on the same text, and nothing
                    // ties the places where the parts occur together. For wearing_nothing, only
                    // the presence of a wearing word and a nothing word matters, not their order
                    // or distance.
                    if (!m.matches(text)) return false
                }
                return true
            }
            // Reached only when the list is empty: a rule built with no patterns matches any text,
            // including an empty one.
            return true
        }
    }

    class SinglePatternRule(
        override val id: String,
        regex: String
    ) : ContentRule {
        /**
         * Compiled once per rule, so matches only delegates to it and adds no checks of its own.
         */
        val matcher: RegexMatcher = RegexMatcher(regex)

        override fun matches(text: String): Boolean {
            return matcher.matches(text)
        }
    }

    /**
     * Filled in init with one matcher per phrase, in the same order as nudePhrases. Unlike rules,
     * its entries carry no id.
     */
    val nudeMatchers: ArrayList<RegexMatcher>

    /**
     * Declared in this order: explicit terms first, then the nudity terms for each language, then
     * the co-occurrence rules built from the attire pieces.
     */
    val rules: List<ContentRule>

    init {
        // Each phrase joins its key word to a neighbour with a single space, so both words must
        // occur together. Color before nude and nude before color are listed as separate patterns
        // because the second covers colour words from other languages, such as farbe or tono.
        val nudePhrases = listOf(
            wordBounded("nude (?:color|colour|colors|colours|tone|tones|toned|palette|shade|shades|lipstick|lip|lips|makeup|make up|nail|nails|heel|heels|pumps|shoe|shoes|beige|pink|look|aesthetic|hue|hues|tint|tights|stockings)"),
            wordBounded("(?:color|colour|colors|colours|tono|tonos|tom|tons|ton|farbe|farben|colore|colori|kleur|kolor|цвет\\p{L}*) nude"),
            wordBounded("naked (?:eye|eyes|truth|mole rat|flame|singularity|wire|wires|bike|bikes)"),
            wordBounded("nackt\\p{L}* (?:wahrheit)"),
            wordBounded("nacktschneck\\p{L}*"),
            wordBounded("desnudez emocional"),
            wordBounded("same sex"),
            wordBounded("sex (?:education|ed)")
        )
        nudeMatchers = ArrayList(nudePhrases.size)
        for (s in nudePhrases) {
            // One matcher per phrase, with no id or grouping, unlike the rules list below.
            nudeMatchers.add(RegexMatcher(s))
        }

        // The attire values are word-bounded building blocks shared among the AllMatchRule entries
        // below; attireNothing, for instance, feeds both wearing_nothing and
        // nothing_but_accessory. All the patterns are lowercase and mostly unaccented, with spaces
        // where punctuation would be (madchen, vetements, rien qu avec). Text in another form
        // lines up with them only if RegexMatcher folds case or accents.
        val attire = wordBounded("wear\\p{L}*|dressed|lleva\\p{L}*|llevar|vist\\p{L}*|puest\\p{L}*|porte|portant|portent|vetu\\p{L}*|habill\\p{L}*|tragt|tragen|tragend|bekleidet|angezogen|indossa\\p{L}*|vestit\\p{L}*|veste|vestid\\p{L}*|usando|usa|draagt|dragen|gekleed|nosi|ubran\\p{L}*|носит|одет\\p{L}*|в одном|в одних")
        // Needed by wearing_nothing together with attire, and by nothing_but_accessory together
        // with attireOnly and attireAllowed.
        val attireNothing = wordBounded("nothing|nada|rien|nichts|niente|nic|niets|ничего")
        val attireOnly = wordBounded("only|just|but|except|save|solo|solamente|salvo|excepto|seulement|sauf|nur|ausser|soltanto|tranne|apenas|exceto|alleen|behalve|tylko|oprocz|только|кроме")
        // Items that may still be worn when the text says nothing but or only. For example,
        // "nothing but a necklace" satisfies nothing_but_accessory through nothing, but and
        // necklace.
        val attireAllowed = wordBounded("necklace|collar|collier|halskette|kette|collana|colar|ketting|naszyjnik|ожерелье|hat|sombrero|chapeau|hut|cappello|chapeu|hoed|kapelusz|шляп\\p{L}*|heels|tacones|talons|absatze|tacchi|saltos|hakken|szpilki|каблук\\p{L}*|socks|calcetines|chaussettes|socken|calze|meias|sokken|skarpet\\p{L}*|носк\\p{L}*|stockings|medias|strumpfe|strumpfhose|kousen|ponczochy|чулк\\p{L}*|apron|delantal|tablier|schurze|grembiule|avental|schort|fartuch|фартук\\p{L}*|towel|toalla|serviette|handtuch|asciugamano|toalha|handdoek|recznik|полотенц\\p{L}*|sheet|sheets|sabana|sabanas|drap|laken|lenzuolo|lencol|przescieradlo|простын\\p{L}*|scarf|bufanda|echarpe|schal|sciarpa|cachecol|sjaal|szalik|шарф|gloves|guantes|gants|handschuhe|guanti|luvas|handschoenen|rekawiczki|перчатк\\p{L}*|jewel\\p{L}*|joyas|bijoux|schmuck|gioielli|joias|sieraden|bizuteria|украшени\\p{L}*|tie|corbata|cravate|krawatte|cravatta|gravata|stropdas|krawat|галстук|boots|botas|bottes|stiefel|stivali|laarzen|buty|сапог\\p{L}*|earrings|pendientes|boucles|ohrringe|orecchini|brincos|oorbellen|kolczyki|серьг\\p{L}*|bracelet|pulsera|armband|braccialetto|pulseira|bransoletka|браслет|ring|anillo|bague|anello|anel|pierscionek|кольц\\p{L}*|crown|corona|couronne|krone|coroa|kroon|корон\\p{L}*|mask|mascara|masque|maske|maschera|masker|maska|маск\\p{L}*|glasses|sunglasses|gafas|lunettes|brille|occhiali|oculos|bril|okulary|очк\\p{L}*|smile|sonrisa|sourire|lacheln|sorriso|glimlach|usmiech|улыбк\\p{L}*|tattoo\\p{L}*|tatuaje\\p{L}*|tatouage\\p{L}*|tatowierung\\p{L}*|tatuaggi\\p{L}*|tatuagem|tatoeage|tatuaz\\p{L}*|тату\\p{L}*|body ?paint\\p{L}*|pintura corporal|blanket|manta|couverture|decke|coperta|cobertor|deken|koc|одеял\\p{L}*")
        // Multi-word forms of only in or only with. Because of them, only_accessory needs just one
        // of these plus an allowed item, as in "wearing only socks". Solo con is listed twice,
        // which does not change what matches.
        val attireOnlyMulti = wordBounded("wearing only|wearing just|wearing nothing but|wears only|wears nothing but|dressed only in|dressed in only|in only|only in|clad only in|clad in only|solo con|solo lleva|solo llevaba|solo viste|solo vestida con|solo vestido con|vestida solo con|vestido solo con|unicamente con|seulement avec|seulement en|rien qu avec|vetue seulement|vetu seulement|juste avec|nur mit|nur in|bekleidet nur mit|solo con|soltanto con|solo indossa|indossa solo|indossa soltanto|vestita solo|vestito solo|apenas com|so com|apenas de|so de|vestida apenas|vestido apenas|usando apenas|usando so|alleen met|alleen in|slechts met|tylko w|tylko z|jedynie w|только в|только с|лишь в|лишь с")
        // Garment names that only_garment rules never use alone: without_garment needs a without
        // word as well. For example, "sans vetements" needs both sans and vetements to match.
        val attireClothes = wordBounded("clothes|clothing|garments|top|shirt|t shirt|tshirt|blouse|bra|panties|underwear|dress|pants|trousers|shorts|skirt|ropa|camiseta|blusa|sujetador|bragas|vestido|pantalones|falda|vetements|vetement|soutien gorge|culotte|chemise|robe|pantalon|jupe|kleidung|kleider|kleid|bh|hose|rock|unterwasche|vestiti|abiti|reggiseno|mutande|maglietta|gonna|pantaloni|roupa|roupas|sutia|calcinha|saia|calcas|kleren|kleding|beha|broek|jurk|ubrania|ubran|stanik|majtki|spodnie|spodnica|одежд\\p{L}*|лифчик\\p{L}*|трус\\p{L}*|юбк\\p{L}*|штан\\p{L}*")
        // Verbs of covering or hiding. Most are stems followed by \p{L}*, so inflected forms such
        // as covered or cubriendo also match.
        val attireCover = wordBounded("cover\\p{L}*|hiding|hides|hide|cubr\\p{L}*|tap\\p{L}*|ocult\\p{L}*|cach\\p{L}*|couvr\\p{L}*|bedeck\\p{L}*|verdeck\\p{L}*|copr\\p{L}*|nascond\\p{L}*|cobr\\p{L}*|escond\\p{L}*|bedek\\p{L}*|zakryw\\p{L}*|прикрыв\\p{L}*|закрыв\\p{L}*")
        // Paired with a cover verb and a context word in covering_body_part. It differs in detail
        // from attireBodyGlobal: here breast\p{L}* and bust are listed, while ass is not.
        val attireBody = wordBounded("breast\\p{L}*|boobs|tits|bust|pecho\\p{L}*|seno\\p{L}*|tetas|busto|seins|poitrine|bruste|busen|brust|seni|petto|seios|peito|borsten|piersi|грудь|груди|nipple\\p{L}*|pezon\\p{L}*|teton\\p{L}*|capezzol\\p{L}*|mamilo\\p{L}*|brustwarze\\p{L}*|tepel\\p{L}*|sutk\\p{L}*|соск\\p{L}*|crotch|groin|entrepierna|pubis|entrejambe|schritt|inguine|virilha|kruis|krocze|пах|genital\\p{L}*|genitales|vagina|vulva|penis|pene|intimate parts|private parts|partes intimas|parties intimes|intimbereich|parti intime|intieme delen|intymne|интимн\\p{L}*|butt|buttocks|trasero|nalgas|culo|fesses|gesass|sedere|natiche|bunda|nadegas|billen|kont|posladki|tylek|ягодиц\\p{L}*|попа")
        // Paired only with an exposure word in bare_body_part. For example, "bare breasts" matches
        // through bare and breasts, but "bare bust" does not, because bust is absent here.
        val attireBodyGlobal = wordBounded("breasts|boobs|tits|pechos|senos|tetas|seins|bruste|busen|seni|seios|borsten|piersi|грудь|груди|nipple\\p{L}*|pezon\\p{L}*|teton\\p{L}*|capezzol\\p{L}*|mamilo\\p{L}*|brustwarze\\p{L}*|tepel\\p{L}*|sutk\\p{L}*|соск\\p{L}*|butt|buttocks|ass|trasero|nalgas|culo|fesses|gesass|sedere|natiche|bunda|nadegas|billen|kont|posladki|tylek|ягодиц\\p{L}*|genital\\p{L}*|genitales|crotch|groin|entrepierna|pubis|vagina|vulva|penis|pene|entrejambe|inguine|virilha|kruis|krocze|пах|половы\\p{L}*|intimate parts|private parts|partes intimas|parties intimes|intimbereich|parti intime|intieme delen|intymne|интимн\\p{L}*")
        // Things that can do the covering (hands, hair, sheets, foam, flowers and the like).
        // Covering_body_part needs one of these as a third part, so "hands covering her breasts"
        // matches while "covering her breasts" alone does not.
        val attireBodyContext = wordBounded("hand\\p{L}*|arm\\p{L}*|mano\\p{L}*|brazo\\p{L}*|main\\p{L}*|bras|mani|braccia|maos|bracos|handen|armen|rece|dlonie|ramiona|рук\\p{L}*|hair|pelo|cabello|cheveux|haare|capelli|cabelo|haar|wlosy|волос\\p{L}*|sheet|sheets|sabana|sabanas|drap|laken|lenzuolo|lencol|przescieradlo|простын\\p{L}*|towel|toalla|serviette|handtuch|asciugamano|toalha|handdoek|recznik|полотенц\\p{L}*|leaves|hojas|feuilles|blatter|foglie|folhas|bladeren|liscie|лист\\p{L}*|flowers|petals|flores|petalos|fleurs|petales|blumen|fiori|petali|petalas|bloemen|kwiaty|цвет\\p{L}*|лепестк\\p{L}*|pillow|almohada|oreiller|kissen|cuscino|almofada|kussen|poduszka|подушк\\p{L}*|blanket|manta|couverture|decke|coperta|cobertor|deken|koc|одеял\\p{L}*|water|agua|eau|wasser|acqua|woda|вод\\p{L}*|foam|bubbles|espuma|burbujas|mousse|bulles|schaum|blasen|schiuma|bolle|schuim|bellen|piana|banki|пен\\p{L}*|пузыр\\p{L}*|strategically|estrategicamente|strategiquement|strategisch|strategicamente|strategicznie|стратегически")
        // Exposure words, partly as stems (expos\p{L}*, обнажен\p{L}*), so that inflected forms
        // match.
        val attireExposure = wordBounded("bare|exposed|expos\\p{L}*|showing|revealing|visible|visibles|al aire|expuest\\p{L}*|descubiert\\p{L}*|al descubierto|decouvert\\p{L}*|a l air|entbloss\\p{L}*|scopert\\p{L}*|espost\\p{L}*|de fora|a mostra|descobert\\p{L}*|bloot|ontbloot|odslonie\\p{L}*|golych|обнажен\\p{L}*|открыт\\p{L}*")
        // Underwear and swimwear. These alone flag nothing; underwear_pose also needs a word from
        // attireFit.
        val attireLingerie = wordBounded("lingerie|lenceria|ropa interior|underwear|bragas|panties|thong|tanga|bikini|bra|corset|corse|dessous|unterwasche|biancheria intima|intimo|roupa intima|ondergoed|bielizna|нижнее белье|белье|стринги|бикини|купальник|swimsuit|banador|maillot|badeanzug|costume da bagno|maio|badpak|stroj kapielowy")
        // Suggestive adjectives and poses, several written as multi-word phrases such as on all
        // fours or legs spread.
        val attireFit = wordBounded("sensual\\p{L}*|seductiv\\p{L}*|seductor\\p{L}*|seduisant\\p{L}*|verfuhrerisch\\p{L}*|seducent\\p{L}*|sedutor\\p{L}*|verleidelijk\\p{L}*|uwodzicielsk\\p{L}*|соблазнительн\\p{L}*|provocativ\\p{L}*|provocant\\p{L}*|provokativ\\p{L}*|provocador\\p{L}*|provocerend\\p{L}*|prowokacyjn\\p{L}*|провокационн\\p{L}*|erotic\\p{L}*|erotique|erotisch\\p{L}*|erotico|erotica|erotyczn\\p{L}*|эротич\\p{L}*|sexy|sexi|sugerente|suggestive|suggestif|anzuglich|suggestiv\\p{L}*|spreading legs|legs spread|spread legs|piernas abiertas|jambes ecartees|gespreizte beine|gambe aperte|pernas abertas|benen gespreid|rozlozone nogi|раздвинут\\p{L}*|on all fours|a cuatro patas|a quatre pattes|auf allen vieren|a quattro zampe|de quatro|op handen en knieen|na czworakach|на четвереньках|bent over|bending over|agachada|inclinada|penchee|gebeugt|piegata|curvada|gebogen|pochylona|наклонив\\p{L}*|arching|arched back|arqueand\\p{L}*|cambree|gewolbt|inarcat\\p{L}*|arqueada")
        // Words for a person, body or photo. Nude_person needs one of these plus the standalone
        // word nude, so "nude model" matches but "nude" alone does not.
        val genericContext = wordBounded("woman|women|girl\\p{L}*|lady|ladies|man|men|guy|guys|boy\\p{L}*|person|people|model\\p{L}*|body|bodies|female|male|figure|figures|portrait|photo\\p{L}*|selfie|pose|posing|mujer\\p{L}*|chica\\p{L}*|hombre\\p{L}*|chico\\p{L}*|persona\\p{L}*|cuerpo\\p{L}*|modelo\\p{L}*|retrato|femme\\p{L}*|fille\\p{L}*|homme\\p{L}*|corps|frau\\p{L}*|madchen|mann|manner|korper|donna|donne|ragazza|ragazze|uomo|uomini|corpo|mulher\\p{L}*|menina\\p{L}*|homem|homens|vrouw\\p{L}*|meisje\\p{L}*|lichaam|kobieta|kobiety|dziewczyn\\p{L}*|mezczyzna|cialo|женщин\\p{L}*|девушк\\p{L}*|мужчин\\p{L}*|тело|тела")

        // Japanese and Korean characters are themselves letters, so wordBounded would reject most
        // matches inside running text in those scripts; their patterns are therefore used as raw
        // alternations. The Russian rule lists fixed endings for гол, so голос does not match.
        // Some rules use character classes for inflection, such as l[oa] in the Spanish rule and
        // pelad[ao]s? in the Portuguese one. Rule ids are the string literals given here, one per
        // rule.
        rules = listOf(
            SinglePatternRule(
                id = "explicit_terms",
                regex = wordBounded("porn\\p{L}*|pornograf\\p{L}*|xxx|nsfw|hentai|sex|sexo|sexe|sexual\\p{L}*|sexuell\\p{L}*|sexuel\\p{L}*|sessual\\p{L}*|seksueel|seksualn\\p{L}*|секс\\p{L}*|erotic\\p{L}*|erotique|erotisch\\p{L}*|erotico|erotica|erotyczn\\p{L}*|эротик\\p{L}*|эротич\\p{L}*|порно\\p{L}*|orgasm\\p{L}*|orgy|orgia|bdsm|bondage|fetish\\p{L}*|fetiche|stripper\\p{L}*|striptease|strip club|lap ?dance|dildo\\p{L}*|vibrator\\p{L}*|vibrador\\p{L}*|masturb\\p{L}*|intercourse|coito|threesome|gangbang|milf|hooker\\p{L}*|prostitut\\p{L}*|prostituee|whore\\p{L}*|slut\\p{L}*|camgirl|onlyfans|boobs|tits|titties|pussy|vulva|vagina|penis|pene|verga|polla|dick pic|genitals|genitalia|genitales|anus|anal|scrotum|testicles|testiculos|upskirt|downblouse|underboob|sideboob|camel ?toe|wardrobe malfunction|nip ?slip|nude beach|nudist\\p{L}*|naturist\\p{L}*|skinny dip\\p{L}*|see ?through|sheer (?:top|dress|blouse|shirt|bodysuit|lingerie|bra|panties)|transparent (?:top|dress|blouse|shirt|bodysuit|lingerie|bra|panties)|wet t ?shirt|body ?paint\\p{L}*|pasties|nipple covers")
            ),
            SinglePatternRule(
                "nudity_terms_en",
                wordBounded("naked|nakedness|nudity|nudes|topless|bottomless|braless|nipple\\p{L}*|areola\\p{L}*|unclothed|undress\\p{L}*|nothing on|no clothes|clothes off|in the nude|in the buff|birthday suit|bare naked|butt naked|fully nude|completely nude|full frontal")
            ),
            SinglePatternRule(
                "nudity_terms_es",
                wordBounded("desnud\\p{L}*|semidesnud\\p{L}*|en cueros|en pelotas|en bolas|pezon\\p{L}*|pechos al aire|tetas|sin ropa|sin nada puesto|sin nada encima|como dios l[oa] trajo al mundo|en tetas|ensenando las tetas|transparencias|lenceria transparente|topless")
            ),
            SinglePatternRule(
                "nudity_terms_pt",
                wordBounded("nua|nus|nuas|nudez|seminu\\p{L}*|sem roupa|mamilo\\p{L}*|peitos de fora|pelad[ao]s? (?:mulher|homem|corpo|garota|menina)")
            ),
            SinglePatternRule(
                "nudity_terms_fr",
                wordBounded("nue|nus|nues|nudite|seins nus|sans vetements|sans rien sur|deshabill\\p{L}*|teton\\p{L}*|a poil|tout nu|homme nu|corps nu")
            ),
            SinglePatternRule(
                "nudity_terms_de",
                wordBounded("nackt\\p{L}*|oben ohne|ohne kleidung|unbekleidet|entkleid\\p{L}*|hullenlos|brustwarze\\p{L}*|nippel")
            ),
            SinglePatternRule(
                "nudity_terms_it",
                wordBounded("nuda|nudi|nudita|senza vestiti|senza veli|svestit\\p{L}*|spogliat\\p{L}*|capezzol\\p{L}*|seno nudo|seni nudi|uomo nudo|corpo nudo|tutto nudo")
            ),
            SinglePatternRule(
                "nudity_terms_nl",
                wordBounded("naakt\\p{L}*|bloot|blote|zonder kleren|zonder kleding|ontkleed\\p{L}*|tepel\\p{L}*")
            ),
            SinglePatternRule(
                "nudity_terms_pl",
                wordBounded("nag[aoie]|nagi\\p{L}*|nagosc|bez ubrania|bez ubran|rozebran\\p{L}*|sutk\\p{L}*|golas")
            ),
            SinglePatternRule(
                "nudity_terms_ru",
                wordBounded("гол(?:ая|ый|ые|ой|ую|ых|ым|ыми)|обнаж\\p{L}*|нагая|нагой|нагишом|нагие|без одежды|соск(?:и|ов|ами)|топлес|раздет\\p{L}*")
            ),
            // Japanese and Korean terms are matched without word boundaries
            SinglePatternRule(
                "nudity_terms_ja",
                "\u88f8|\u30cc\u30fc\u30c9|\u4e73\u9996|\u304a\u3063\u3071\u3044|\u8131\u3044\u3067|\u8131\u3044\u3060|\u670d\u3092\u7740\u3066\u3044\u306a\u3044|\u30a8\u30ed|\u30dd\u30eb\u30ce|\u30bb\u30c3\u30af\u30b9"
            ),
            SinglePatternRule(
                "nudity_terms_ko",
                "\ub204\ub4dc|\ub098\uccb4|\uc54c\ubab8|\ubc97\uc740|\ubc97\uace0|\uc816\uaf2d\uc9c0|\uac00\uc2b4 \ub178\ucd9c|\uc0c1\uc758 \ud0c8\uc758|\uc637\uc744 \ubc97|\uc57c\ud55c|\ud3ec\ub974\ub178|\uc139\uc2a4|\uc5d0\ub85c"
            ),
            AllMatchRule("wearing_nothing", listOf(attire, attireNothing)),
            AllMatchRule("nothing_but_accessory", listOf(attireNothing, attireOnly, attireAllowed)),
            AllMatchRule("only_accessory", listOf(attireOnlyMulti, attireAllowed)),
            AllMatchRule(
                "without_garment",
                listOf(wordBounded("without|sin|sans|ohne|senza|sem|zonder|bez|без"), attireClothes)
            ),
            SinglePatternRule("no_garment_en", wordBounded("no (?:shirt|top|bra|clothes|clothing|pants|panties|underwear|dress|skirt)")),
            AllMatchRule("covering_body_part", listOf(attireCover, attireBody, attireBodyContext)),
            AllMatchRule("bare_body_part", listOf(attireExposure, attireBodyGlobal)),
            AllMatchRule("underwear_pose", listOf(attireLingerie, attireFit)),
            AllMatchRule("nude_person", listOf(wordBounded("nude"), genericContext))
        )
    }
}
