# Writes aapt's public declarations from R.java, so that each packaged resource keeps the id that R names.
# R.styleable's int fields are indexes, not ids; R.id's names are declared too, as a library layout alone creates some.
BEGIN { print "<resources>" }
/static final class/ { type = $5 }
type != "styleable" && /static final int [A-Za-z_0-9]+ = [0-9]+;/ {
    sub(";", "", $7)
    if (type == "id") printf "    <item type=\"id\" name=\"%s\"/>\n", $5
    printf "    <public type=\"%s\" name=\"%s\" id=\"0x%x\"/>\n", type, $5, $7
}
END { print "</resources>" }
