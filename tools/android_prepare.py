#!/usr/bin/env python3
"""Android build steps that plain Maven lacks, run by exec-maven-plugin at generate-sources.

0. (--stage-src) Hard-links src/main/java into target/android/src-main, leaving out committed
   copies of Hilt/Dagger-generated Java files (kapt regenerates them; duplicates break kapt).
1. Copies each AAR's classes.jar (merged with libs/*.jar) to target/android/jars/<a>-<v>.jar;
   a Groovy step in the pom then swaps it in as the file of that AAR dependency.
2. Extracts each AAR's res/, R.txt and package name; drops res folders qualified -v30 and up
   (aapt's framework-res.apk is API 29) and rewrites aapt2-only syntax for aapt v1.
3. Copies src/main/res, turns res/navigation into res/xml + <item type="navigation"> aliases,
   pins the ids of the committed R.java with a generated values/public.xml.
4. Runs aapt (v1) once: resources.ap_ for Robolectric and the final R.txt; writes one R.java per
   library package (only that library's symbols, final ids) into target/generated-sources/android-r.
5. Checks that every id in the committed R.java equals the compiled one (the generated app
   R.java is only used for that check, unless no R.java is committed).
6. Writes com/android/tools/test_config.properties for Robolectric.
"""
import argparse, os, re, shutil, subprocess, sys, zipfile
import xml.etree.ElementTree as ET

FRAMEWORK = '/usr/share/android-framework-res/framework-res.apk'
FRAMEWORK_API = 29

def read_paths(f):
    if not os.path.exists(f):
        return []
    s = open(f).read().strip()
    return [p for p in s.split(os.pathsep) if p.endswith('.aar')] if s else []

def extract_jars(aars, dest):
    """target/android/jars/<artifactId>-<version>.jar = the AAR's classes.jar (merged with any libs/*.jar).
    The pom's Groovy step then points each AAR artifact at that jar, so Maven puts it on the classpath."""
    os.makedirs(dest, exist_ok=True)
    for aar in aars:
        out = os.path.join(dest, os.path.basename(aar)[:-4] + '.jar')
        if os.path.exists(out) and os.path.getmtime(out) >= os.path.getmtime(aar):
            continue
        with zipfile.ZipFile(aar) as z:
            names = z.namelist()
            libs = [n for n in names if n.startswith('libs/') and n.endswith('.jar')]
            if not libs:
                with open(out, 'wb') as f:
                    f.write(z.read('classes.jar') if 'classes.jar' in names else empty_jar())
                continue
            import io
            seen = set()
            with zipfile.ZipFile(out, 'w', zipfile.ZIP_DEFLATED) as o:
                for n in (['classes.jar'] if 'classes.jar' in names else []) + libs:
                    with zipfile.ZipFile(io.BytesIO(z.read(n))) as j:
                        for e in j.infolist():
                            if e.filename not in seen and not e.is_dir():
                                seen.add(e.filename)
                                o.writestr(e, j.read(e))

def empty_jar():
    import io
    b = io.BytesIO()
    zipfile.ZipFile(b, 'w').close()
    return b.getvalue()

QUAL_V = re.compile(r'-v(\d+)$')

STYLEABLE = re.compile(r'(<declare-styleable\b[^>]*>)(.*?)(</declare-styleable>)', re.S)
ATTR_REF = re.compile(r'<attr\s+name="([^"]+)"[^>]*?/>')

def dedupe_styleable(m):
    seen, out = set(), []
    def one(am):
        if am.group(1) in seen:
            return ''
        seen.add(am.group(1))
        return am.group(0)
    return m.group(1) + ATTR_REF.sub(one, m.group(2)) + m.group(3)

def to_aapt1(s):
    """Rewrites aapt2-era library resource XML into what aapt v1 accepts."""
    # aapt2 short form <id name="x"/> -> <item type="id" name="x"/>
    s = re.sub(r'<id\s+name="([^"]+)"\s*/>', r'<item type="id" name="\1"/>', s)
    s = re.sub(r'<id\s+name="([^"]+)"\s*>\s*</id>', r'<item type="id" name="\1"/>', s)
    # aapt2 accepts a fraction in <dimen>; aapt v1 only in an <item> with format="fraction"
    s = re.sub(r'<dimen\s+name="([^"]+)"\s*>\s*(-?[0-9.]+%p?)\s*</dimen>',
               r'<item format="fraction" name="\1" type="dimen">\2</item>', s)
    # a framework attr re-listed with a format counts as a redefinition in aapt v1
    s = re.sub(r'<attr\s+format="[^"]*"\s+name="(android:[^"]+)"\s*/>', r'<attr name="\1"/>', s)
    # aapt2 tolerates an attr listed twice in one declare-styleable; aapt v1 does not
    if '<declare-styleable' in s:
        s = STYLEABLE.sub(dedupe_styleable, s)
    # android:lStar (API 31, unknown to API-29 framework-res): androidx.core's ColorStateListItem
    # styleable lists it. Declare it as an app attr "android_lStar" instead, so the field
    # R.styleable.ColorStateListItem_android_lStar that the compiled library code reads still exists.
    if 'android:lStar' in s:
        s = s.replace('<attr name="android:lStar"/>', '<attr format="float" name="android_lStar"/>')
        s = re.sub(r'\s+android:lStar="[^"]*"', '', s)
    return s

MACRO = re.compile(r'<macro\s+name="([^"]+)"\s*>(.*?)</macro>', re.S)

def expand_macros(resdirs):
    """aapt2 <macro> (material 1.6+): inline @macro/x references, drop the definitions."""
    macros, files = {}, []
    for res in resdirs:
        for root, _, fs in os.walk(res):
            for f in fs:
                if f.endswith('.xml'):
                    p = os.path.join(root, f)
                    s = open(p, encoding='utf-8').read()
                    if '<macro' in s or '@macro/' in s:
                        files.append(p)
                        for m in MACRO.finditer(s):
                            macros[m.group(1)] = m.group(2).strip()
    ref = re.compile(r'@macro/([A-Za-z0-9_.]+)')
    for _ in range(10):
        changed = False
        for k, v in macros.items():
            nv = ref.sub(lambda m: macros.get(m.group(1), m.group(0)), v)
            if nv != v:
                macros[k] = nv; changed = True
        if not changed:
            break
    for p in files:
        s = open(p, encoding='utf-8').read()
        s = MACRO.sub('', s)
        s = ref.sub(lambda m: macros[m.group(1)], s)
        open(p, 'w', encoding='utf-8').write(s)

def extract_res(aar, outdir):
    """Returns (package, resdir or None, R.txt or None)."""
    name = os.path.basename(aar)[:-4]
    d = os.path.join(outdir, name)
    if os.path.isdir(d):
        shutil.rmtree(d)
    os.makedirs(d)
    with zipfile.ZipFile(aar) as z:
        for n in z.namelist():
            if n in ('AndroidManifest.xml', 'R.txt') or (n.startswith('res/') and not n.endswith('/')):
                z.extract(n, d)
    pkg = ET.parse(os.path.join(d, 'AndroidManifest.xml')).getroot().get('package')
    res = os.path.join(d, 'res')
    if not os.path.isdir(res):
        return pkg, None, None
    for sub in os.listdir(res):
        m = QUAL_V.search(sub)
        if m and int(m.group(1)) > FRAMEWORK_API:
            shutil.rmtree(os.path.join(res, sub))   # values-v31 etc.: unknown to API-29 aapt
    for root, _, files in os.walk(res):
        for f in files:
            if f.endswith('.xml'):
                p = os.path.join(root, f)
                s = open(p, encoding='utf-8').read()
                t = to_aapt1(s)
                if t != s:
                    open(p, 'w', encoding='utf-8').write(t)
    rtxt = os.path.join(d, 'R.txt')
    return pkg, res, (rtxt if os.path.exists(rtxt) else None)

FIELD = re.compile(r'public\s+static\s+final\s+int\s+(\w+)\s*=\s*(0x[0-9a-fA-F]+)\s*;')

def parse_r_java(path):
    """{type: {field: id}} from a committed R.java (nested classes one level deep)."""
    out, cur = {}, None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static\s+final\s+class\s+(\w+)', line)
        if m:
            cur = m.group(1); out.setdefault(cur, {}); continue
        m = FIELD.search(line)
        if m and cur:
            out[cur][m.group(1)] = int(m.group(2), 16)
    return out

def real_names(resdir):
    """field-name -> resource name (styles and other value names may contain dots)."""
    names = {}
    for root, _, files in os.walk(resdir):
        for f in files:
            if f.endswith('.xml') and os.path.basename(root).startswith('values'):
                try:
                    for el in ET.parse(os.path.join(root, f)).getroot():
                        n = el.get('name')
                        if n:
                            names[(el.tag if el.tag != 'item' else el.get('type'), n.replace('.', '_'))] = n
                except ET.ParseError:
                    pass
    return names

VALUE_TAGS = {'string-array': 'array', 'integer-array': 'array', 'array': 'array'}

def defined_resources(appres, names):
    """(type, field) of every resource that res/ defines: files by folder, values by tag."""
    have = {(VALUE_TAGS.get(t, t), f) for (t, f) in names}
    for sub in os.listdir(appres):
        if not sub.startswith('values'):
            for f in os.listdir(os.path.join(appres, sub)):
                have.add((sub.split('-')[0], f.split('.')[0]))
    return have

def write_public_xml(rjava, appres):
    """Pins the committed ids of the resources that res/ defines (R.java may name more)."""
    ids = parse_r_java(rjava)
    names = real_names(appres)
    have = defined_resources(appres, names)
    names = {(VALUE_TAGS.get(t, t), f): n for (t, f), n in names.items()}
    ids = {t: {f: v for f, v in fs.items() if t == 'id' or (t, f) in have} for t, fs in ids.items()}
    lines = ['<?xml version="1.0" encoding="utf-8"?>', '<!-- generated from the committed R.java -->', '<resources>']
    for t, fields in sorted(ids.items()):
        if t == 'styleable':
            continue
        for f, v in sorted(fields.items(), key=lambda kv: kv[1]):
            n = names.get((t, f), f)
            if t == 'id':   # aapt v1 checks public symbols before layouts' @+id are seen
                lines.append(f'  <item type="id" name="{n}"/>')
            lines.append(f'  <public type="{t}" name="{n}" id="0x{v:08x}"/>')
    lines.append('</resources>')
    os.makedirs(os.path.join(appres, 'values'), exist_ok=True)
    open(os.path.join(appres, 'values', 'public.xml'), 'w').write('\n'.join(lines) + '\n')
    return ids

def move_navigation(appres):
    """aapt v1 has no 'navigation' resource type: res/navigation/X.xml becomes res/xml/navigation__X.xml,
    and values/navigation_aliases.xml declares <item type="navigation" name="X">@xml/navigation__X</item>,
    so R.navigation.X (and @navigation/X in layouts) still exist and resolve to the graph XML."""
    aliases = []
    for sub in sorted(os.listdir(appres)):
        if sub == 'navigation' or sub.startswith('navigation-'):
            xmldir = os.path.join(appres, 'xml' + sub[len('navigation'):])
            os.makedirs(xmldir, exist_ok=True)
            for f in sorted(os.listdir(os.path.join(appres, sub))):
                n = f[:-4]
                shutil.move(os.path.join(appres, sub, f), os.path.join(xmldir, 'navigation__' + f))
                if n not in aliases:
                    aliases.append(n)
            shutil.rmtree(os.path.join(appres, sub))
    if aliases:
        os.makedirs(os.path.join(appres, 'values'), exist_ok=True)
        with open(os.path.join(appres, 'values', 'navigation_aliases.xml'), 'w') as f:
            f.write('<resources>\n' + ''.join(
                f'  <item type="navigation" name="{n}">@xml/navigation__{n}</item>\n' for n in aliases) + '</resources>\n')

def declare_ids(resdirs, appres, already):
    """aapt2 accepts @id/x before the @+id/x that creates it; aapt v1 does not: declare every id up front."""
    ids = set()
    pat = re.compile(r'@\+id/([A-Za-z0-9_.]+)')
    for res in resdirs:
        for root, _, fs in os.walk(res):
            for f in fs:
                if f.endswith('.xml'):
                    ids.update(pat.findall(open(os.path.join(root, f), encoding='utf-8').read()))
    ids = sorted(i for i in ids if i.replace('.', '_') not in already)
    os.makedirs(os.path.join(appres, 'values'), exist_ok=True)
    with open(os.path.join(appres, 'values', 'zz_declared_ids.xml'), 'w') as f:
        f.write('<resources>\n' + ''.join(f'  <item type="id" name="{i}"/>\n' for i in ids) + '</resources>\n')

def read_rtxt(path):
    """R.txt lines 'int type name value' / 'int[] styleable name { a, b }' -> {(type, name): (jtype, value)}"""
    out = {}
    for line in open(path, encoding='utf-8'):
        parts = line.split(None, 3)
        if len(parts) == 4:
            out[(parts[1], parts[2])] = (parts[0], parts[3].strip())
    return out

def write_library_r(libsyms, final, gen, app_pkg):
    """One R class per library package holding only that library's symbols (its R.txt), with the
    ids of the final table, as the Android Gradle plugin does (not aapt's --extra-packages, which
    would copy every symbol into every package)."""
    missing = 0
    bypkg = {}
    for pkg, rtxt in libsyms:
        if pkg == app_pkg:
            continue
        syms = bypkg.setdefault(pkg, {})
        for key, (jt, _) in read_rtxt(rtxt).items():
            syms[key] = jt
    for pkg, syms in bypkg.items():
        types = {}
        for (t, n), jt in sorted(syms.items()):
            v = final.get((t, n))
            if v is None:
                missing += 1
                v = (jt, '{ }' if jt == 'int[]' else '0')
            types.setdefault(t, []).append((v[0], n, v[1]))
        d = os.path.join(gen, *pkg.split('.'))
        os.makedirs(d, exist_ok=True)
        with open(os.path.join(d, 'R.java'), 'w') as f:
            f.write(f'package {pkg};\n\npublic final class R {{\n')
            for t, fields in types.items():
                f.write(f'  public static final class {t} {{\n')
                for jt, n, v in fields:
                    f.write(f'    public static final int[] {n} = {v};\n' if jt == 'int[]'
                            else f'    public static final int {n} = {v};\n')
                f.write('  }\n')
            f.write('}\n')
    return missing

GENERATED_NAME = re.compile(
    r'(^|/)(Hilt_[^/]*|Dagger[^/]*|[^/]*_(Factory|MembersInjector|GeneratedInjector|HiltComponents|'
    r'ComponentTreeDeps|LazyMapKey)|[^/]*_HiltModules[^/]*|[^/]*_[^/]*Factory)\.java$')
GENERATED_PATH = re.compile(r'^(dagger/hilt/internal/|hilt_aggregated_deps/)')
GENERATED_MARK = re.compile(r'@(DaggerGenerated|GeneratedEntryPoint|AggregatedRoot|AggregatedDeps|'
                            r'OriginatingElement|ProcessedRootSentinel|ComponentTreeDeps)\b')

def stage_sources(src, out):
    """Hard-links src into out, leaving out committed copies of Hilt/Dagger-generated Java files
    (kapt regenerates them; a second copy makes kapt's javac fail with 'duplicate class')."""
    if os.path.isdir(out):
        shutil.rmtree(out)
    skipped = []
    for root, _, files in os.walk(src):
        for f in files:
            p = os.path.join(root, f)
            rel = os.path.relpath(p, src).replace(os.sep, '/')
            if f.endswith('.java') and (GENERATED_PATH.search(rel) or GENERATED_NAME.search(rel)
                                        or GENERATED_MARK.search(open(p, encoding='utf-8', errors='replace').read())):
                skipped.append(rel)
                continue
            d = os.path.join(out, os.path.dirname(rel))
            os.makedirs(d, exist_ok=True)
            try:
                os.link(p, os.path.join(out, rel))
            except OSError:
                shutil.copy2(p, os.path.join(out, rel))
    os.makedirs(out, exist_ok=True)
    with open(out + '.excluded.txt', 'w') as f:
        f.write(''.join(s + '\n' for s in sorted(skipped)))
    return skipped

def main():
    ap = argparse.ArgumentParser()
    ap.add_argument('--basedir', required=True)
    ap.add_argument('--aars-main', required=True)
    ap.add_argument('--aars-test', required=True)
    ap.add_argument('--manifest', default='src/main/AndroidManifest.xml')
    ap.add_argument('--res', default='src/main/res')
    ap.add_argument('--assets', default='src/main/assets')
    ap.add_argument('--r-java', default='')
    ap.add_argument('--stage-src', default='', help='source dir to stage without committed generated files')
    ap.add_argument('--stage-out', default='')
    a = ap.parse_args()
    b = a.basedir
    tgt = os.path.join(b, 'target')
    work = os.path.join(tgt, 'android')
    if a.stage_src:
        skipped = stage_sources(os.path.join(b, a.stage_src), os.path.join(b, a.stage_out))
        print(f'android_prepare: staged {a.stage_src} -> {a.stage_out} without {len(skipped)} committed '
              f'generated files (list: {a.stage_out}.excluded.txt)')
    main_aars = read_paths(a.aars_main)
    test_aars = [p for p in read_paths(a.aars_test) if p not in main_aars]

    extract_jars(main_aars + test_aars, os.path.join(work, 'jars'))

    libres, libsyms = [], []
    for aar in main_aars:
        pkg, res, rtxt = extract_res(aar, os.path.join(work, 'aar'))
        if res:
            libres.append(res)
        if rtxt and os.path.getsize(rtxt) > 0:
            libsyms.append((pkg, rtxt))

    expand_macros(libres)
    manifest = os.path.join(b, a.manifest)
    app_pkg = ET.parse(manifest).getroot().get('package')
    appres = os.path.join(work, 'app-res')
    if os.path.isdir(appres):
        shutil.rmtree(appres)
    shutil.copytree(os.path.join(b, a.res), appres)
    move_navigation(appres)
    committed = {}
    rjava = os.path.join(b, a.r_java) if a.r_java else ''
    if rjava and os.path.exists(rjava):
        committed = write_public_xml(rjava, appres)

    declare_ids([appres] + libres, appres, set(committed.get('id', {})))

    gen = os.path.join(tgt, 'generated-sources', 'android-r')
    if os.path.isdir(gen):
        shutil.rmtree(gen)
    os.makedirs(gen)
    apk = os.path.join(work, 'resources.ap_')
    scratch = os.path.join(work, 'r-app')
    if os.path.isdir(scratch):
        shutil.rmtree(scratch)
    os.makedirs(scratch)
    cmd = ['aapt', 'package', '-f', '--no-crunch', '--auto-add-overlay',
           '-M', manifest, '-I', FRAMEWORK, '-S', appres]
    for r in libres:
        cmd += ['-S', r]
    assets = os.path.join(b, a.assets)
    if os.path.isdir(assets):
        cmd += ['-A', assets]
    cmd += ['-m', '-J', scratch, '-F', apk, '--output-text-symbols', work]
    open(os.path.join(work, 'aapt-command.txt'), 'w').write(' '.join(cmd) + '\n')
    r = subprocess.run(cmd, capture_output=True, text=True)
    if r.returncode != 0:
        sys.stderr.write(r.stdout + r.stderr)
        sys.exit('aapt failed (command in target/android/aapt-command.txt)')

    final = read_rtxt(os.path.join(work, 'R.txt'))
    missing = write_library_r(libsyms, final, gen, app_pkg)
    app_r = os.path.join(scratch, *app_pkg.split('.'), 'R.java')
    if committed:
        gen_ids = parse_r_java(app_r)
        bad = [(t, f, v, gen_ids.get(t, {}).get(f)) for t, fs in committed.items()
               for f, v in fs.items() if gen_ids.get(t, {}).get(f) != v]
        if bad:
            for t, f, v, g in bad[:50]:
                sys.stderr.write(f'R.{t}.{f}: committed 0x{v:08x}, compiled {g if g is None else hex(g)}\n')
            sys.exit(f'{len(bad)} committed R ids differ from the compiled resources')
    else:   # no committed R.java: compile the generated one
        shutil.copytree(os.path.join(scratch), gen, dirs_exist_ok=True)

    cfg_dir = os.path.join(work, 'test-config', 'com', 'android', 'tools')
    os.makedirs(cfg_dir, exist_ok=True)
    with open(os.path.join(cfg_dir, 'test_config.properties'), 'w') as f:
        f.write(f'android_merged_manifest={os.path.abspath(manifest)}\n')
        f.write(f'android_resource_apk={os.path.abspath(apk)}\n')
        if os.path.isdir(assets):
            f.write(f'android_merged_assets={os.path.abspath(assets)}\n')
        f.write(f'android_custom_package={app_pkg}\n')
    print(f'android_prepare: {len(main_aars)} aars, {len(libres)} with res, {len(libsyms)} library R classes '
          f'({missing} symbols absent from the compiled table set to 0) -> {apk}')

if __name__ == '__main__':
    main()
